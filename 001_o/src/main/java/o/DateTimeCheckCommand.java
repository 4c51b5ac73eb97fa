/*
 * Sends a date-and-time check request and passes on its outcome. read(Context) builds a map with
 * the stored device id, a token made from a loaded key, and the current time. It sends the map
 * with request id 20190930 and this object as the callback. On success the response body goes to
 * TimeReceiver.handleResponse, and on error TimeReceiver.read() is called. Both paths then
 * broadcast checkTimeDateCompleted with a success flag and report the result for the action intent
 * from setIntent, which must be set before either callback runs.
 */
package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;

import java.util.HashMap;

public final class DateTimeCheckCommand implements KioskSetting, RequestCallback
{
    /**
     * Command name sent with the request and also used as the detail text in failure reports.
     */
    private static final String COMMAND;
    private Intent actionIntent;
    
    static {
        COMMAND = "CheckDateTimeCommand";
    }
    
    @Override
    public final void read(final Context context) {
        // Each callback gets the id 20190930 back, and both handlers ignore callbacks that carry
        // any other id.
        final ApiRequest request = new ApiRequest(20190930, DateTimeCheckCommand.COMMAND, com.google.firebase.R.RemoteActionCompatParcelizer(), this);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final String token = TokenUtil.createToken(TokenUtil.loadKey(AppContext.write()), "TOKEN_SECRET_PLACEHOLDER");
        hashMap.put("deviceId", String.valueOf(SecurePreferences.getValue(ContextHolder.get(), "VaultSharedPreferences", "DeviceId")));
        hashMap.put("mdmToken", token);
        // Current time as decimal milliseconds since the epoch.
        hashMap.put("timeStamp", Long.toString(System.currentTimeMillis()));
        request.read(hashMap, null, 10000, 0);
    }
    
    @Override
    public final void onError(final int n, final String s, final String s2, final Integer n2, final String s3, final String s4) {
        if (n == 20190930) {
            TimeReceiver.read();
            final Intent intent = new Intent("checkTimeDateCompleted");
            intent.putExtra("success", false);
            AppContext.write().sendBroadcast(intent);
            this.reportResult(false);
        }
    }
    
    @Override
    public final void setIntent(final Intent actionIntent) {
        this.actionIntent = actionIntent;
    }
    
    /**
     * This two-argument response callback does nothing; only the three-argument form acts on a
     * response.
     */
    @Override
    public final void read(final int n, final String s) {
    }
    
    @Override
    public final void read(final int n, final String s, final int n2) {
        if (n == 20190930) {
            // The response body is handled before the completion broadcast is sent, and the
            // broadcast goes out before the action result is reported.
            TimeReceiver.handleResponse(AppContext.write(), s);
            final Intent intent = new Intent("checkTimeDateCompleted");
            intent.putExtra("success", true);
            AppContext.write().sendBroadcast(intent);
            this.reportResult(true);
        }
    }
    
    // Reports the outcome for the action that started this command, if there is one: done when
    // the check succeeded, else an error.
    private void reportResult(final boolean b) {
        if (this.actionIntent.hasExtra("actionId")) {
            if (b) {
                ActionReporter.sendResult(AppContext.write(), this.actionIntent.getStringExtra("actionId"));
            }
            else {
                ActionReporter.sendDetailedResult(AppContext.write(), this.actionIntent.getStringExtra("actionId"), "CheckDateTimeAction", "error", "error", DateTimeCheckCommand.COMMAND);
            }
        }
    }
}
