package o;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

import core.DefaultPayloadHandler;

/**
 * A power-management knob set (PowerManagementKnobSet) applied by a board's handler: the no-signal
 * shutdown time goes to applyValue, the schedules to applyJson, and whether the user may set the
 * power-off (primary) and power-on (secondary) times in the panel's settings to the publish steps.
 * The knob set is reported to PayloadApplicationReceiver as started, failed when a step reported
 * an error, and finished.
 */
public abstract class SettingHandler extends DefaultPayloadHandler {
    private static final String TAG = "SettingHandler";

    protected boolean primaryEnabled;
    protected boolean secondaryEnabled;
    private String error;

    protected SettingHandler(Context context, String payload) {
        super(context, payload);
    }

    protected abstract void applyValue(Integer value);

    protected abstract void applyJson(JSONArray values);

    protected abstract void publishPrimaryState();

    protected abstract void publishSecondaryState();

    public Context getContext() {
        return context;
    }

    protected void reportSuccess() {
        Log.i(TAG, "schedules applied");
    }

    protected void reportError(int code, String message) {
        error = "[#" + code + "] " + (message == null ? "power settings failed" : message);
        Log.w(TAG, error);
    }

    @Override
    public void run() {
        int payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        send("startPayloadAction", payloadUuid, null);
        try {
            JSONObject settings = new JSONObject(payload);
            primaryEnabled = settings.optBoolean("enablePowerOffSchedulingInSetting");
            secondaryEnabled = settings.optBoolean("enablePowerOnSchedulingInSetting");
            applyValue(settings.isNull("noSignalShutdownTime") ? null : settings.getInt("noSignalShutdownTime"));
            applyJson(objects(settings.optJSONArray("schedules")));
            publishPrimaryState();
            publishSecondaryState();
        } catch (JSONException e) {
            reportError(6, e.getMessage());
        }
        if (error != null) {
            send("payloadFail", payloadUuid, error);
        }
        send("finishPayloadAction", payloadUuid, null);
    }

    /** The payload pipeline hands array items on as JSON strings; the handlers read objects. */
    private static JSONArray objects(JSONArray items) throws JSONException {
        if (items == null) {
            return null;
        }
        JSONArray objects = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            Object item = items.get(i);
            objects.put(item instanceof String ? new JSONObject((String) item) : item);
        }
        return objects;
    }
}
