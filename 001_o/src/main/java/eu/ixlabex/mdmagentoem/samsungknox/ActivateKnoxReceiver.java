/*
 * Waits for the outcome of a license activation and shows a notification about it. When this
 * receiver fires and KnoxSupport reports the feature available or licensable, it registers an
 * inner receiver on the application context for ACTIVATE_ACTION. KnoxLicenseReceiver broadcasts
 * that action with an errorCode extra, and the inner receiver then unregisters itself and posts
 * notification id 12 with success or failure text.
 */
package eu.ixlabex.mdmagentoem.samsungknox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import common.AppContext;
import common.KnoxSupport;
import common.NotificationHelper;
import eu.ixlabex.mdmagentoem.R;

public class ActivateKnoxReceiver extends BroadcastReceiver {
    /**
     * Must match the action string KnoxLicenseReceiver sends; otherwise the inner receiver stays
     * registered with nothing to deliver to it.
     */
    private static String ACTIVATE_ACTION = "eu.ixlabex.mdmagentoem.samsungknox.activateknoxreceiver.AFTER_VALIDATION_ACTIVE_KNOX";


    @Override
    public void onReceive(final Context context, Intent intent) {
        // If neither check passes, nothing is registered and no activation notification will
        // follow.
        if(KnoxSupport.isAvailable()||KnoxSupport.isLicensable()){
            BroadcastReceiver mainReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {

                    // Removing itself first makes the inner receiver fire once, taken off the same
                    // application context it was added to.
                    AppContext.get().unregisterReceiver(this);
                    // A missing extra reads as -1 and takes the failure branch like any nonzero
                    // code; only 0 shows success.
                    int errorCode = intent.getIntExtra("errorCode", -1);
                    // Reuses id 12, so this replaces any shown notification with that id,
                    // including the deactivation error KnoxLicenseReceiver posts.
                    NotificationHelper.show(context, 12, errorCode == 0
                            ? NotificationHelper.build(context, context.getString(R.string.activateLicensekxxtLogo), context.getString(R.string.conteknt), R.drawable.ic_assignment_turned_in_black_24dp, null, null, true, null)
                            : NotificationHelper.build(context, context.getString(R.string.activateLicensVkxxFailedTitle), context.getString(R.string.activateLikknxHiperChiperFailed), R.drawable.ic_error_black_18dp, null, null, true, null));
                }
            };
            IntentFilter activateKnoxIntentFilter = new IntentFilter();
            activateKnoxIntentFilter.addAction(ACTIVATE_ACTION);
            AppContext.get().registerReceiver(mainReceiver, activateKnoxIntentFilter);
        }
    }
}
