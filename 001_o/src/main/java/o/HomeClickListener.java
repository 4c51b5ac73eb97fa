/*
 * Home button of the login dialog: re-posts the setup form, setup=1 and the URL-encoded encrypted
 * device token, to the activity's loginUrl. This returns the WebView to the start of the login
 * flow. Encoding failures are printed and the page is left as it is.
 */
package o;

import android.view.View;

import java.net.URLEncoder;
import java.util.HashMap;

final class HomeClickListener implements View.OnClickListener
{
    private EnrollActivity activity;
    
    HomeClickListener(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final String s = EnrollActivity.TAG;
        final String tag = EnrollActivity.TAG;
        this.activity.webView.getOriginalUrl();
        final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken(this.activity.getApplicationContext()), "YOUR_MDM_TOKEN_KEY");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("setup=");
            sb.append(URLEncoder.encode(Integer.toString(1), "UTF-8"));
            sb.append("&mdmToken=");
            sb.append(URLEncoder.encode(mdmToken, "UTF-8"));
            this.activity.webView.postUrl(this.activity.loginUrl, sb.toString().getBytes());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
