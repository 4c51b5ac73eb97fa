package o;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    private EnrollActivity activity;
    
    DismissClickListener(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final String s = EnrollActivity.TAG;
        try {
            this.activity.dialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.activity.token = null;
        this.activity.loginUrl = null;
        this.activity.showMessage(this.activity.getString(2131689553));
    }
}
