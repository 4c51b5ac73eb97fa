package o;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private EnrollActivity activity;

    ReloadClickListener(EnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void onClick(View view) {
        EnrollActivity.webViewOf(activity).reload();
    }
}
