package o;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private SupportFragment fragment;

    DismissClickListener(SupportFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getDiagnosticsDialog().dismiss();
    }
}
