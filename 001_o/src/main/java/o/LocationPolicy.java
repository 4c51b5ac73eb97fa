/*
 * Uninstalls the package named by an intent's "identifier" extra and reports the outcome, and
 * setIntent must run before read. read either makes a separate action report or starts the
 * uninstall. On API 23 and later it registers a one-shot receiver and asks PackageInstaller to
 * uninstall. The receiver then handles the "UNINSTALL_COMPLETE" status broadcast, updates the
 * stored list of installed packages and reports success or failure. Below API 23 it opens the
 * system uninstall screen and reports nothing. A package that is not found is reported as an error
 * at once.
 */
package o;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public final class LocationPolicy implements KioskSetting {
    static final String caller = "UninstallApkCommand";
    Intent intent;
    String packageName;

    /**
     * Registered for each uninstall attempt and unregistered after its first broadcast, so each
     * read gets at most one result.
     */
    final class UninstallReceiver extends BroadcastReceiver {
        private LocationPolicy policy;

        private UninstallReceiver() {
            this.policy = LocationPolicy.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing status extra defaults to 0, which equals PackageInstaller.STATUS_SUCCESS,
            // so it is treated as success.
            int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", 0);
            if (intExtra == 0) {
                String packageName = this.policy.packageName;
                allowNFCStateChange.refresh();
                ArrayList<String> installedApks = getCCModeState.getStringList(context, "IxlabexAgentPrefs", "installedApks");
                if (installedApks == null) {
                    installedApks = new ArrayList<>();
                }
                if (installedApks.contains(packageName)) {
                    // Only the first matching entry is removed, and the list is written back even
                    // when nothing changed.
                    installedApks.remove(packageName);
                }
                getCCModeState.write(context, "IxlabexAgentPrefs", "installedApks", installedApks);
                this.policy.reportStatus(null, null);
            } else {
                LocationPolicy.reportError(this.policy.intent.getStringExtra("actionId"), this.policy.intent.getStringExtra("type"));
                // The message is prefixed with the numeric status; for example, status 3 with
                // message "abc" gives "[3] abc".
                this.policy.reportStatus("errorcode_A1702", "[" + intExtra + "] " + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
            }
            context.unregisterReceiver(this);
        }
    }

    /**
     * Sends an explicit broadcast to onTransact. The description is always "APK NOT FOUND", on
     * both the missing-package path and the failed-uninstall path.
     */
    private static void reportError(String str, String str2) {
        Context write = FirewallResponse$ErrorCode.write();
        Intent intent = new Intent(write, onTransact.class);
        intent.putExtra("reportErrorAction", true);
        intent.putExtra("actionId", str);
        intent.putExtra("type", str2);
        intent.putExtra("errorDescription", "APK NOT FOUND");
        intent.putExtra("COMMAND", "reportError");
        intent.putExtra("caller", caller);
        write.sendBroadcast(intent);
    }

    @Override
    public final void read(Context context) {
        // By operator precedence this reads as (enabled and not blocked and lost mode off) or no
        // actionId, so an intent without an actionId always attempts the uninstall.
        if (removeWifiSsidsFromBlackList.isEnabled(FirewallResponse$ErrorCode.write())
                && !allowNFCStateChange.isBlocked(context)
                && !getCCModeState.read(context, "IxlabexAgentPrefs", "LostModeEnabled")
                || !this.intent.hasExtra("actionId")) {
            if (this.intent.hasExtra("actionId")) {
                this.intent.getStringExtra("actionId");
            }
            String str2 = this.packageName;
            UninstallReceiver uninstallReceiver = new UninstallReceiver();
            IntentFilter uninstallFilter = new IntentFilter("UNINSTALL_COMPLETE");
            if (Build.VERSION.SDK_INT >= 33) {
                // RECEIVER_NOT_EXPORTED
                context.registerReceiver(uninstallReceiver, uninstallFilter, 4);
            } else {
                context.registerReceiver(uninstallReceiver, uninstallFilter);
            }
            // Tests the text of the whole list rather than its elements, so any installed entry
            // whose text contains the name counts as a match.
            if (isSystemBarHidden.getInstalledPackages().toString().contains(str2)) {
                Context write = FirewallResponse$ErrorCode.write();
                PackageInstaller packageInstaller = write.getPackageManager().getPackageInstaller();
                Intent intent;
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent statusIntent = new Intent("UNINSTALL_COMPLETE");
                    statusIntent.setPackage(write.getPackageName());
                    // setPackage keeps the status broadcast within this app, and the receiver
                    // stays registered until that broadcast arrives.
                    packageInstaller.uninstall(str2, PendingIntent.getBroadcast(FirewallResponse$ErrorCode.write(), 0, statusIntent, 0).getIntentSender());
                    return;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    intent = new Intent("UNINSTALL_COMPLETE");
                    write = FirewallResponse$ErrorCode.write();
                    intent.setPackage(write.getPackageName());
                    packageInstaller.uninstall(str2, PendingIntent.getBroadcast(write, 0, intent, 0).getIntentSender());
                    return;
                } else {
                    // This path produces no status broadcast, so the receiver is dropped right
                    // after the screen is launched and no result is reported.
                    Uri parse = Uri.parse("package:".concat(String.valueOf(str2)));
                    Intent intent2 = new Intent("android.intent.action.DELETE", parse);
                    // FLAG_ACTIVITY_NEW_TASK
                    intent2.setFlags(268435456);
                    FirewallResponse$ErrorCode.write().startActivity(intent2);
                    context.unregisterReceiver(uninstallReceiver);
                    return;
                }
            }
            context.unregisterReceiver(uninstallReceiver);
            reportError(this.intent.getStringExtra("actionId"), this.intent.getStringExtra("type"));
            reportStatus("errorcode_A1701", null);
            return;
        }
        removeOutgoingSmsRestriction.reportAction(FirewallResponse$ErrorCode.write(), this.intent.getStringExtra("actionId"));
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
        this.packageName = intent.getStringExtra("identifier");
        FirewallResponse$ErrorCode.write();
    }

    /**
     * Sends nothing when the intent has no "actionId" extra; a null code marks success.
     */
    final void reportStatus(String str, String str2) {
        if (this.intent.hasExtra("actionId")) {
            removeOutgoingSmsRestriction.reportActionResult(FirewallResponse$ErrorCode.write(), this.intent.getStringExtra("actionId"), "UninstallApkAction", str, str2, caller);
        }
    }
}
