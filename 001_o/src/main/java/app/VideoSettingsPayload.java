/*
 * A command payload of type 22 that applies video settings for the active input: loadSettings
 * picks from the JSON videoSettings array the entry whose id matches the current input and
 * broadcasts its fields, with an optional colorTemperature, as a setVideoOptionsCommand intent to
 * CommandReceiver. process wraps this between start and a success or failure report, and the
 * random requestId tags the intent.
 */
package app;

import android.content.Context;
import android.content.Intent;

import common.InputSource;

import eu.ixlabex.mdmagentoem.payload.inputvideosettings.InputVideoSettingsException;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSettingsPayload extends BasePayload {
    /**
     * A non-negative value below Integer.MAX_VALUE, drawn once per instance and sent as the UUID
     * extra.
     */
    private int requestId = new Random().nextInt(Integer.MAX_VALUE);

    public VideoSettingsPayload(Context context, String str) {
        super(context, str);
    }

    @Override
    public final int getRequestId() {
        return this.requestId;
    }

    public final void process() {
        start();
        try {
            // loadSettings throws this without declaring it; the dead throw lets the catch compile
            if (false) {
                throw (InputVideoSettingsException) null;
            }
            loadSettings();
            // Reached only when loadSettings returns normally, including when no entry matched and
            // nothing was sent.
            reportSuccess();
        } catch (InputVideoSettingsException e) {
            // Codes come from loadSettings: 2 for JSON errors, 3 for any other Exception in its
            // inner try; throwables of other types leave process without a report.
            reportFailure(e.code, null);
        }
    }

    @Override
    public final int getCommandType() {
        return 22;
    }

    public final void loadSettings() {
        try {
            // This call sits outside the inner try, so its failures are rethrown as they are
            // instead of being mapped to a code.
            InputSource activeInput = ActiveVideoInput.current();
            try {
                // isNull is true for a missing key as well as for JSON null, so either way
                // colorTemperature stays null and is not sent.
                String colorTemperature = !this.payload.isNull("colorTemperature") ? JsonFields.optString(this.payload, "colorTemperature") : null;
                JSONObject jSONObject = null;
                if (!this.payload.isNull("videoSettings")) {
                    JSONArray jSONArray = this.payload.getJSONArray("videoSettings");
                    // The first entry whose id maps to the active input wins and later duplicates
                    // are ignored; an entry without id raises JSONException, hence code 2.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject entry = jSONArray.getJSONObject(i);
                        String string = entry.getString("id");
                        VideoInputIds ids = VideoInputIds.INSTANCE;
                        if (activeInput == VideoInputIds.fromId(string)) {
                            jSONObject = entry;
                            break;
                        }
                    }
                }
                if (jSONObject != null) {
                    sendVideoOptions(colorTemperature, jSONObject);
                }
            } catch (JSONException e) {
                throw new InputVideoSettingsException(2);
            } catch (Exception e) {
                throw new InputVideoSettingsException(3);
            }
        } catch (Throwable t) {
            // sneakyThrow throws by itself, so this throw is never reached; it passes the coded
            // exceptions on to process.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each optional field becomes an extra only when present in the entry, so absent settings are
     * left out of the intent.
     */
    private void sendVideoOptions(String str, JSONObject jSONObject) {
        Integer brightness = JsonFields.optInteger(jSONObject, "brightness");
        Integer sharpness = JsonFields.optInteger(jSONObject, "sharpness");
        Integer contrast = JsonFields.optInteger(jSONObject, "contrast");
        Integer hue = JsonFields.optInteger(jSONObject, "hue");
        Integer backLight = JsonFields.optInteger(jSONObject, "backLight");
        String pictureMode = JsonFields.optString(jSONObject, "pictureMode");
        String aspectRatio = JsonFields.optString(jSONObject, "aspectRatio");
        Integer saturation = JsonFields.optInteger(jSONObject, "saturation");
        Boolean autoBacklight = JsonFields.optBoolean(jSONObject, "autoBacklight");
        // An explicit intent to CommandReceiver, tagged with the request id, the sending class
        // name and the command name.
        Intent intent = new Intent(getContext(), CommandReceiver.class);
        intent.putExtra("UUID", this.requestId);
        intent.putExtra("caller", getClass().getSimpleName());
        intent.putExtra("COMMAND", "setVideoOptionsCommand");
        if (str != null) {
            intent.putExtra("colorTemperature", str);
        }
        if (brightness != null) {
            intent.putExtra("brightness", brightness);
        }
        if (sharpness != null) {
            intent.putExtra("sharpness", sharpness);
        }
        if (contrast != null) {
            intent.putExtra("contrast", contrast);
        }
        if (hue != null) {
            intent.putExtra("hue", hue);
        }
        if (backLight != null) {
            intent.putExtra("backLight", backLight);
        }
        if (pictureMode != null) {
            intent.putExtra("pictureMode", pictureMode);
        }
        if (aspectRatio != null) {
            intent.putExtra("aspectRatio", aspectRatio);
        }
        if (saturation != null) {
            intent.putExtra("saturation", saturation);
        }
        if (autoBacklight != null) {
            intent.putExtra("autoBacklight", autoBacklight);
        }
        getContext().sendBroadcast(intent);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
