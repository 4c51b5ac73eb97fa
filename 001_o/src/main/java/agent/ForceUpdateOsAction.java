/*
 * Applies an operating-system update policy delivered in an intent. readExtras copies the policy,
 * an optional hour:minute update window, and an optional download URL and file path into fields,
 * and execute acts only on those fields, so readExtras must run first. execute saves the change
 * time in preferences, may download and install a system update image, and then sets the
 * automatic, windowed or postponed policy. A missing policy or incomplete window is reported
 * through reportError codes rather than thrown.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import o.*;
import java.util.GregorianCalendar;

public final class ForceUpdateOsAction extends DeviceAction {

    /**
     * Stays null when the extra is missing or fails to parse, which execute reports as
     * errocode_A0702.
     */
    private OsUpdatePolicy policy;
    private Integer startHour;
    private Integer startMinute;
    private Integer endHour;
    private Integer endMinute;
    private String downloadUrl;
    private String filePath;

    public ForceUpdateOsAction() { super("ForceUpdateOs"); }

    /**
     * Each extra is read in its own try block, so a malformed value leaves only that field unset
     * and the remaining extras are still read.
     */
    @Override
    public final void readExtras(final Intent intent) {

        try {
            final String policyString = intent.getStringExtra("osUpdatePolicy");
            policy = OsUpdatePolicyParser.parse(policyString);
        } catch (final Exception ignored) {
        }

        try {
            if (intent.hasExtra("windowStartDate")) {
                // The expected format is hour:minute, so "02:30" gives startHour 2 and startMinute
                // 30; a value like "2" sets startHour and then throws on index 1, which leaves
                // startMinute null, and execute then rejects the window.
                final String[] windowStart = intent.getStringExtra("windowStartDate").split(":");
                startHour = Integer.parseInt(windowStart[0]);
                startMinute = Integer.parseInt(windowStart[1]);
            }
        } catch (final Exception ignored) {
        }

        try {
            if (intent.hasExtra("windowEndDate")) {
                final String[] windowEnd = intent.getStringExtra("windowEndDate").split(":");
                endHour = Integer.parseInt(windowEnd[0]);
                endMinute = Integer.parseInt(windowEnd[1]);
            }
        } catch (final Exception ignored) {
        }

        try {
            if (intent.hasExtra("download_url")) {
                downloadUrl = intent.getStringExtra("download_url");
            }
        } catch (final Exception ignored) {
        }

        try {
            if (intent.hasExtra("filePath")) {
                filePath = intent.getStringExtra("filePath");
            }
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final void execute(final Context context) {

        // The timestamp is saved before the policy is checked, so it is written even when execute
        // ends in an error report.
        PreferencesHelper.save(context , "IxlabexAgentPrefs", "LastChangeOSPolicy" , DateFormatter.format(GregorianCalendar.getInstance()));

        if (policy != null) {
            switch (policy) {
                case Automatic:
                    // DevicePolicyManager.installSystemUpdate exists only from API level 29, so
                    // older devices get the policy without any install attempt.
                    if (Build.VERSION.SDK_INT >= 29) {
                        installUpdate(context);
                    }
                    new AutomaticUpdatePolicy(true).apply();
                    resetState();
                    break;
                case Windowed:
                    // All four window values must be present; if any is null, both the install and
                    // the policy change are skipped and errocode_A0703 is reported.
                    if (startHour != null && startMinute != null && endHour != null && endMinute != null) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            installUpdate(context);
                        }
                        final UpdateWindow updateWindow = new UpdateWindow(startHour, startMinute, endHour, endMinute);
                        DeviceController.getInstance().setWindowedUpdatePolicy(updateWindow.startHour, updateWindow.startMinute, updateWindow.endHour, updateWindow.endMinute);
                        resetState();
                    } else {
                        reportError("errocode_A0703");
                    }
                    break;
                case Postponed:
                    if (Build.VERSION.SDK_INT >= 29) {
                        installUpdate(context);
                    }
                    DeviceController.getInstance().setPostponedUpdatePolicy();
                    resetState();
                    break;
            }
        } else {
            reportError("errocode_A0702");
        }
    }

    private void installUpdate(Context context) {

        // A download and install is attempted only when both a URL and a target path were
        // supplied; otherwise this method does nothing.
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(filePath)) {
            /* download */
            new FileDownloader(context, new DownloadListener() {
                @Override
                public final void onProgress(final long l, final int l1) {
                }

                @Override
                public final void onDownloaded(final String s, final String filePath, final boolean b) {

                    final Context downloadContext = context;
                    final DevicePolicyManager service = DeviceAdmin.getDevicePolicyManager();
                    final ComponentName where = DeviceAdmin.getAdminComponent();
                    // Here filePath is the callback's parameter, the path reported by the
                    // downloader, not the field of the same name.
                    final Uri uriToInstall = Uri.fromFile(new File(filePath));

                    // Install errors reach this callback but are dropped, and the policy calls in
                    // execute do not wait for the download or the install.
                    service.installSystemUpdate(where, uriToInstall, downloadContext.getMainExecutor(), new DevicePolicyManager.InstallSystemUpdateCallback() {
                        @Override
                        public final void onInstallUpdateError(final int errorCode, final String errorMessage) { /* Nothing TODO */ }
                    });
                }
            }).download(this.downloadUrl, "download", filePath, false, false, false, null, false, null);
        }
    }
}
