/*
 * Reload button of the login dialog; it reloads whatever page the activity's WebView currently
 * shows.
 */
package o;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{
    private EnrollActivity activity;
    
    ReloadClickListener(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final String s = EnrollActivity.TAG;
        this.activity.webView.reload();
    }
}
