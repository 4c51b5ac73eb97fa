/*
 * Handles the dialog's positive button. It sets blockRedeemableScreen, brings HomeActivity to the
 * front with moveToBack in a new task, and finishes the redeem screen.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

final class RedeemConfirmListener implements DialogInterface.OnClickListener {
    private RedeemActivity activity;

    RedeemConfirmListener(RedeemActivity mode) {
        this.activity = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrefsHelper.putBoolean(AppContext.get(), "InstallationSharedPreferences", "blockRedeemableScreen", true);
        Intent intent = new Intent(AppContext.get(), HomeActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("moveToBack", true);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
