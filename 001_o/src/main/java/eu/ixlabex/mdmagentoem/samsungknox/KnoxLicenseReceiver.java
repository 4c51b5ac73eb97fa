/*
 * Turns license result broadcasts into stored app state. For result type 800 it relays the error
 * code in two broadcasts, one for a requirements screen and one that the inner receiver of
 * ActivateKnoxReceiver waits for, then stores Active or Error under knoxLicenseStatus. For result
 * type 801, a nonzero code raises an error notification and, only for a fixed set of codes, also
 * stores Error.
 */
package eu.ixlabex.mdmagentoem.samsungknox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.AppContext;
import o.LicenseStatus;
import common.NotificationHelper;
import common.Prefs;
import eu.ixlabex.mdmagentoem.R;

public class KnoxLicenseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to -1 when absent; a result type of -1 matches neither branch, so
        // such an intent changes nothing.
        int errorCode = intent.getIntExtra("com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE", -1);
        int resultType = intent.getIntExtra("com.samsung.android.knox.intent.extra.KNOX_LICENSE_RESULT_TYPE", -1);
        if (resultType == 800) {
            Intent licenseStatusUpdateIntent=new Intent();
            licenseStatusUpdateIntent.setAction("eu.ixlabex.mdmagentoem.activity.RequirementsActivity.XNOX_LICENSE_ACTIVATED");
            licenseStatusUpdateIntent.putExtra("errorCode",errorCode);
            AppContext.get().sendBroadcast(licenseStatusUpdateIntent);
            // Picked up by the receiver ActivateKnoxReceiver registers; without this broadcast no
            // activation notification appears.
            AppContext.get().sendBroadcast(new Intent("eu.ixlabex.mdmagentoem.samsungknox.activateknoxreceiver.AFTER_VALIDATION_ACTIVE_KNOX").putExtra("errorCode", errorCode));
            // Only error code 0 counts as success; every other value, including a missing -1,
            // records Error.
            if(errorCode==0){
                Prefs.putInt(AppContext.get(),"IxlabexAgentPrefs","knoxLicenseStatus", LicenseStatus.Active.code);
            }else{
                Prefs.putInt(AppContext.get(),"IxlabexAgentPrefs","knoxLicenseStatus", LicenseStatus.Error.code);

            }
        }else if (resultType==801){
            if (errorCode!=0){
                NotificationHelper.show(context, 12, NotificationHelper.build(context, context.getString(R.string.videoError), context.getString(R.string.activkateKnoxDeaxtivateErrore), R.drawable.ic_error_black_18dp, null, null, true, null));
                // Codes outside this list still show the notification above but leave the stored
                // license status as it was.
                switch (errorCode) {
                    case 201:
                    case 203:
                    case 700:
                    case 701:
                    case 702:
                    case 704:
                        Prefs.putInt(AppContext.get(),"IxlabexAgentPrefs","knoxLicenseStatus", LicenseStatus.Error.code);
                        break;
                    default:
                        break;
                }

            }
        }

    }
}
