package o;

import android.view.View;

final class ZeroTouchReloadClickListener implements View.OnClickListener {
    private ZeroTouchEnrollActivity activity;

    ZeroTouchReloadClickListener(ZeroTouchEnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void onClick(View view) {
        ZeroTouchEnrollActivity.webViewOf(activity).reload();
    }
}
