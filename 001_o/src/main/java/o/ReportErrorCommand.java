/*
 * Posts a list of error reports to a server when run with an intent that carries
 * REPORT_ERROR_LIST. setIntent must be called before execute or onResponse, because both read the
 * stored intent. The errors go into an "errors" array inside a JSON object, which is sent with an
 * encrypted token, and this object receives the request callbacks.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportErrorCommand implements RequestListener, KioskSetting {
    private static final String COMMAND_NAME = "ReportErrorCommand";
    private Intent intent;

    @Override
    public final void setIntent(Intent intent2) {
        this.intent = intent2;
    }

    @Override
    public final void execute(Context context) {
        try {
            // Without this extra nothing is sent; malformed JSON in it is caught and only printed.
            if (this.intent.hasExtra("REPORT_ERROR_LIST")) {
                JSONArray jSONArray = new JSONArray(this.intent.getStringExtra("REPORT_ERROR_LIST"));
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("errors", jSONArray);
                String token = TokenCipher.encrypt(TokenCipher.getToken(context), "TOKEN_KEY_PLACEHOLDER");
                HashMap hashMap = new HashMap();
                hashMap.put("mdmToken", token);
                hashMap.put("json", jSONObject.toString());
                com.google.firebase.R.MediaDescriptionCompat();
                new ApiRequest(1, COMMAND_NAME, com.google.firebase.R.MediaDescriptionCompat(), this).send(hashMap, null, -1, 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(int i, String str) {
        // On a response the stored errors are reset to an empty array, but only for intents
        // carrying reportErrorAction; neither the code nor the body is checked.
        if (this.intent.hasExtra("reportErrorAction")) {
            agent.ActionStore.saveErrors(AppContext.get(), new JSONArray());
        }
    }

    /**
     * The status and failure callbacks do nothing, so they leave the saved errors untouched.
     */
    @Override
    public final void onStatus(int i, String str, int i2) {
    }

    @Override
    public final void onFailure(int i, String str, String str2, Integer num, String str3, String str4) {
    }
}
