/*
 * Click handler that posts an enrollment form to the activity's login URL through its web view,
 * carrying a setup flag of 1 and a token made by encrypting the device ID.
 */
package o;

import android.view.View;

import core.TokenUtils;

import java.net.URLEncoder;
import java.util.HashMap;

final class LoginClickListener implements View.OnClickListener {
    private ZeroTouchEnrollActivity activity;

    LoginClickListener(ZeroTouchEnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void onClick(View view) {
        String url = ZeroTouchEnrollActivity.webViewOf(activity).getOriginalUrl();
        String mdmToken = TokenUtils.encrypt(
                TokenUtils.getDeviceId(
                        activity.getApplicationContext()),
                "YOUR_32_CHARACTER_TOKEN_KEY_HERE");
        HashMap<String, String> params2 = new HashMap<>();
        try {
            final String postData2 = "setup=" + URLEncoder.encode(Integer.toString(1), "UTF-8") +
                    "&" + "mdmToken=" + URLEncoder.encode(mdmToken, "UTF-8");
            // After URL encoding the body is plain ASCII, so the default charset in getBytes
            // yields the same bytes.
            ZeroTouchEnrollActivity.webViewOf(activity).postUrl(activity.loginUrl, postData2.getBytes());
        } catch (Exception ex) {
            // Any exception is only printed, so a failed click does not reach the caller.
            ex.printStackTrace();
        }
    }
}
