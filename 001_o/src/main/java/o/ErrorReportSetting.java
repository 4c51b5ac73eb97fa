/*
 * Sends an error report built from an Intent. RemoteActionCompatParcelizer must run first to store
 * the intent, because read(Context) reads its extras without a null check. read(Context) wraps the
 * result in an "errors" array and posts it with an mdmToken. The other three callbacks do nothing.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReportSetting implements KioskSetting, setIpAddress {
    private Intent intent;

    @Override
    public final void read(int i, String str) {
    }

    @Override
    public final void read(int i, String str, int i2) {
    }

    @Override
    public final void IconCompatParcelizer(int i, String str, String str2, Integer num, String str3, String str4) {
    }

    @Override
    public final void RemoteActionCompatParcelizer(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void read(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            String errorCode = String.valueOf(this.intent.getStringExtra("errorCode"));
            // String.valueOf turns a missing extra into "null", so the text starts "%null%". With
            // errorCode "42" and description "timeout", the text is "%42% - timeout".
            String str = "%" + errorCode + "%";
            String errorDescription = this.intent.getStringExtra("errorDescription");
            if (errorDescription != null) {
                str = str + " - " + this.intent.getStringExtra("errorDescription");
            }
            String actionId = this.intent.getStringExtra("actionId");
            jsonObject.put("actionId", actionId);
            jsonObject.put("type", this.intent.getStringExtra("type"));
            jsonObject.put("errorDescription", str);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            JSONObject errorsObject = new JSONObject();
            errorsObject.put("errors", jsonArray);
            // The token comes from allowCopyContactToSim applied to a context-derived value and a
            // fixed string.
            String filter = allowCopyContactToSim.MediaBrowserCompat$CustomActionResultReceiver(allowCopyContactToSim.IconCompatParcelizer(context), "gE.3oN5dS008q6f48TT@n9dl1Kn2.v6Y");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("mdmToken", filter);
            hashMap.put("json", errorsObject.toString());
            // This object is passed as the last argument, so the request object gets it through
            // the interfaces it implements.
            new disableSimPinLock(1, getClass().getSimpleName(), com.google.firebase.R.MediaDescriptionCompat(), this).read(hashMap, null, -1, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
