/*
 * Handles a click on the loading dialog's button: it shows QrActivity's manual-entry retry button
 * when the primary button isn't visible, then dismisses the dialog.
 */
package o;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private QrActivity activity;

    DismissDialogListener(QrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (QrActivity.getPrimaryButton(activity).getVisibility() != View.VISIBLE) {
            activity.retryButton.setVisibility(View.VISIBLE);
        }
        QrActivity.getDialog(activity).dismiss();
    }

}
