/*
 * Click handler that closes a dialog for one of two owners. With a fragment it only dismisses that
 * fragment's diagnostics dialog. With the enrollment activity it dismisses the login dialog, drops
 * the saved token and login URL, and shows a message.
 */
package o;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    private EnrollActivity activity;

    private SupportFragment fragment;
    
    DismissClickListener(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }

    DismissClickListener(SupportFragment sf) {
        this.fragment = sf;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.fragment != null) {
            this.fragment.getDiagnosticsDialog().dismiss();
            return;
        }
        final String s = EnrollActivity.TAG;
        try {
            this.activity.dialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Clearing token and loginUrl means the next enrollment request goes out without a login
        // token.
        this.activity.token = null;
        this.activity.loginUrl = null;
        this.activity.showMessage(this.activity.getString(2131689553));
    }
}
