/*
 * Fetches a signed profile from the server and stores its parts in preferences. requestUpdate
 * sends an encrypted token. onSuccess verifies the signature over the decoded content with the
 * context's public key, parses the content, writes each recognized key, then calls onUpdated.
 * Parse or storage errors, and transport errors, call onFailed.
 */
package o;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogicProfileUpdater implements RequestListener {
    private static final String REQUEST_TAG = "LogicProfileUpdater";
    Context context;
    private UpdateCallback callback;

    public LogicProfileUpdater(Context context, UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void requestUpdate() {
        String token = CryptoUtils.encrypt(CryptoUtils.getTokenPayload(this.context), "YOUR_TOKEN_KEY");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mdmToken", token);
        new ApiRequest(0, REQUEST_TAG, com.google.firebase.R.MediaBrowserCompat$ItemReceiver(), this).execute(hashMap, null, -1, 2);
    }

    @Override
    public final void onSuccess(int i, String str) {
        try {
            JSONObject response = new JSONObject(str);
            JSONObject profile = new JSONObject();
            if (response.has("signedContent") && response.has("signature")) {
                boolean accepted;
                // Flag 0 is Base64.DEFAULT. The signature is checked against the decoded content
                // string, not the Base64 text.
                String signedContent = new String(Base64.decode(response.getString("signedContent"), 0));
                accepted = CryptoUtils.verifySignature(signedContent, "SHA1withRSA", Base64.decode(response.getString("signature"), 0), CryptoUtils.getPublicKey(this.context));
                // If either field is missing or verification fails, profile stays empty. No keys
                // below then match and nothing is stored, yet onUpdated is still called.
                if (accepted) {
                    JsonValue value = new JsonValue(signedContent);
                    // The profile is replaced, by objectValue, only when the parsed value has type
                    // 0. Any other type leaves it empty.
                    if (value.type.intValue() == 0) {
                        int type = value.type.intValue();
                        profile = (JSONObject) (type != 0 ? type != 1 ? null : value.arrayValue : value.objectValue);
                    }
                }
            }
            if (profile.has("logicVersion")) {
                Prefs.putInt(this.context, "getPayloadPref", "last_logic_version", profile.getInt("logicVersion"));
            }
            // The settings are kept twice. They are stored whole under appliedParamsTerminology
            // with hasToUpdateTerminology set. They are also stored as payloads indexed by
            // payloadType, so [{"payloadType":"wifi",...}] becomes {"wifi":{...}}, and a repeated
            // type keeps the last entry.
            if (profile.has("logicSettings")) {
                Prefs.putJsonObject(this.context, "IxlabexAgentPrefs", "appliedParamsTerminology", profile.getJSONObject("logicSettings"));
                Prefs.putBoolean(this.context, "IxlabexAgentPrefs", "hasToUpdateTerminology", true);
                // A missing payloads array or payloadType throws and leads to onFailed. Writes
                // already made, such as logicVersion and the terminology flag, stay stored.
                JSONArray payloads = profile.getJSONObject("logicSettings").getJSONArray("payloads");
                JSONObject payloadsByType = new JSONObject();
                for (int i2 = 0; i2 < payloads.length(); i2++) {
                    JSONObject payload = payloads.getJSONObject(i2);
                    payloadsByType.put(payload.getString("payloadType"), payload);
                }
                Prefs.putString(this.context, "getPayloadPref", "last_logic_settings", payloadsByType.toString());
            }
            if (profile.has("safePackages")) {
                Prefs.putJsonArray(this.context, "getPayloadPref", "safePackages", profile.getJSONArray("safePackages"));
            }
            if (profile.has("clearProfile")) {
                JSONObject clearProfile = profile.getJSONObject("clearProfile");
                Prefs.putString(this.context, "getPayloadPref", "clearProfile", clearProfile.toString());
            }
            if (profile.has("safePackagesKiosk")) {
                JSONArray safePackagesKiosk = profile.getJSONArray("safePackagesKiosk");
                Prefs.putString(this.context, "getPayloadPref", "safePackagesKiosk", safePackagesKiosk.toString());
            }
            this.callback.onUpdated();
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onFailed();
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailed();
        }
    }

    @Override
    public final void onError(int i, String str, String str2, Integer num, String str3, String str4) {
        // Transport failures go straight to onFailed and leave stored preferences unchanged.
        this.callback.onFailed();
    }

    @Override
    public final void onStatus(int i, String str, int i2) {
    }
}
