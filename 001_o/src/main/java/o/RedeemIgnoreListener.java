/*
 * Handles the dialog's negative button. It records ignoredUseOfRedeemableLink instead of blocking,
 * then starts HomeActivity with moveToBack in a new task and finishes the redeem screen.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

final class RedeemIgnoreListener implements DialogInterface.OnClickListener {
    private RedeemActivity activity;

    RedeemIgnoreListener(RedeemActivity mode) {
        this.activity = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrefsHelper.putBoolean(AppContext.get(), "InstallationSharedPreferences", "ignoredUseOfRedeemableLink", true);
        Intent intent = new Intent(AppContext.get(), HomeActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("moveToBack", true);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
