/*
 * Downloads an APK named by an intent and installs it, then reports the outcome for the intent's
 * action. prepare must run before execute, since every other method reads the stored intent and
 * context. execute works out a file name and starts a FileDownloader with this object as the
 * listener. onDownloadComplete inspects the archive and hands it to installApk. On API 23 and
 * above, installApk streams the file into a PackageInstaller session watched by
 * InstallSessionCallback; on older versions it opens an installer screen or sends a broadcast,
 * then polls. finishWithStatus reports the result and usually reapplies the install restrictions
 * that installApk cleared.
 */
package agent;

import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import o.AppContext;
import o.DownloadListener;
import o.FileDownloader;
import o.Prefs;
import okhttp3.Request;
import org.json.JSONObject;

public final class InstallApkCommand implements Command, DownloadListener {
    private static final String COMMAND = "InstallApkCommand";
    private Intent intent;
    private Context context;
    private boolean needReboot = false;
    private String downloadUrl = null;
    /**
     * Holds the "fileName" extra set by prepare, or null. execute replaces it with a name guessed
     * from the URL when it is missing, empty or lacks an .apk suffix. The inner SharePoint
     * callback reads it through InstallApkCommand.this.
     */
    String fileName = null;

    @Override
    public final void execute(Context context) {
        this.downloadUrl = this.intent.getStringExtra("url");
        if (this.fileName == null || this.fileName.isEmpty() || !this.fileName.endsWith(".apk")) {
            // The name is guessed from the URL and its extension. For example, a URL ending in
            // /files/app.apk gives app.apk.
            this.fileName = URLUtil.guessFileName(this.downloadUrl, null, MimeTypeMap.getFileExtensionFromUrl(this.downloadUrl));
            // An empty URL ends the command with status [#0], and nothing is downloaded.
            if (this.downloadUrl.isEmpty()) {
                finishWithStatus("[#0] - DOWNLOAD URL IS EMPTY", false);
                return;
            } else if (this.downloadUrl.contains("google") && this.downloadUrl.contains("drive") && (this.fileName == null || this.fileName.isEmpty() || this.fileName.equalsIgnoreCase("uc.bin") || this.fileName.equalsIgnoreCase("downloadfile.bin"))) {
                this.fileName = Integer.toString(new Random().nextInt(Integer.MAX_VALUE)) + ".apk";
            }
        }
        // The download starts when the device is online, or when there is no actionId that could
        // be postponed. Otherwise control falls through to the postpone call at the end.
        if (DeviceChecks.isConnected(AppContext.get()) || !this.intent.hasExtra("actionId")) {
            try {
                FileDownloader downloader = new FileDownloader(context, this);
                URL baseUrl = new URL(this.downloadUrl);
                // Only a host ending in sharepoint.com with a URL ending in download=1 takes this
                // path. A first request is sent that does not follow redirects, so the redirect
                // response itself can be read.
                if (baseUrl.getHost().endsWith("sharepoint.com") && this.downloadUrl.endsWith("download=1")) {
                    // Redirects are resolved by hand so the session cookie can be passed on to the download.
                    WebConnector.Builder builder = new WebConnector.Builder();
                    builder.followRedirects = false;
                    builder.followSslRedirects = false;
                    WebConnector connector = new WebConnector(builder);
                    Request request = new Request.Builder().url(this.downloadUrl).build();
                    new WebCall(connector, request, false).enqueue(new WebCallback() {
                        @Override
                        public final void onFailure() {
                        }

                        @Override
                        public final void onResponse(WebResponse response) throws MalformedURLException {
                            // The Location value is resolved against baseUrl, so a relative target
                            // such as /sites/x/app.apk becomes an absolute URL on the same host.
                            // The Set-Cookie value is passed as the last download argument.
                            String cookie = WebResponse.header(response, "Set-Cookie");
                            String location = WebResponse.header(response, "Location");
                            downloader.download(new URL(baseUrl, location).toString(), "download", InstallApkCommand.this.fileName, false, false, false, null, false, cookie);
                        }
                    });
                    // Returning here keeps the direct download below from also starting.
                    return;
                }
                downloader.download(this.downloadUrl, "download", this.fileName, false, false, false, null, false, null);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Reached only when offline with an actionId present. The action is deferred rather than
        // reported as failed.
        ActionReporter.postpone(AppContext.get(), this.intent.getStringExtra("actionId"));
    }

    @Override
    public final void prepare(Intent intent) {
        this.intent = intent;
        this.context = AppContext.get();
        // needReboot defaults to false when the extra is absent. installApk later writes it to
        // prefs on the session path.
        if (this.intent.hasExtra("needReboot")) {
            this.needReboot = this.intent.getBooleanExtra("needReboot", false);
        } else {
            this.needReboot = false;
        }
        if (this.intent.hasExtra("fileName")) {
            this.fileName = this.intent.getStringExtra("fileName");
        } else {
            this.fileName = null;
        }
        this.intent.getBooleanExtra("ignoreSsl", false);
    }

    @Override
    public final void onDownloadComplete(String source, String filePath, boolean flag) {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // sourceDir and publicSourceDir are pointed at the downloaded file so
            // getApplicationLabel can load the label from an archive that is not installed.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(filePath, 0);
            packageArchiveInfo.applicationInfo.sourceDir = filePath;
            packageArchiveInfo.applicationInfo.publicSourceDir = filePath;
            String packageName = packageArchiveInfo.packageName;
            String appName = packageManager.getApplicationLabel(packageArchiveInfo.applicationInfo).toString();
            // A package that PolicyStore lists as a store app is refused with [#4] before any
            // restriction is cleared.
            if (PolicyStore.isStoreApp(packageName)) {
                finishWithStatus("[#4] - CANNOT INSTALL STORE APPS", false);
                return;
            }
            // When pending installs are tracked, the package is recorded in the pendingApkInstalls
            // JSON under its name, with db_id -1 and the current time. unknownSourcesKeptOpen is
            // set while that map is non-empty. In this mode finishWithStatus leaves the
            // restrictions cleared.
            if (PendingInstalls.isTracked()) {
                JSONObject pending = Prefs.getJson(AppContext.get(), "IxlabexAgentPrefs", "pendingApkInstalls");
                if (pending == null) {
                    pending = new JSONObject();
                }
                try {
                    JSONObject entry = new JSONObject();
                    entry.put("db_id", -1L);
                    entry.put("time_stamp", System.currentTimeMillis());
                    pending.put(packageName, entry);
                } catch (Exception e) {
                }
                if (pending.length() > 0) {
                    Prefs.putBoolean(AppContext.get(), "IxlabexAgentPrefs", "unknownSourcesKeptOpen", true);
                }
                Prefs.putJson(AppContext.get(), "IxlabexAgentPrefs", "pendingApkInstalls", pending);
            }
            installApk(this.context, packageName, appName, filePath);
        } catch (IOException e) {
            e.printStackTrace();
            finishWithStatus("[#3] - " + e.getMessage(), false);
        }
    }

    @Override
    public final void onDownloadFailed(long downloadId, int reason) {
        boolean connected = DeviceChecks.isConnected(AppContext.get());
        // This reason is reported as error A0813, passing whether the device is offline. No
        // further status is sent.
        if (reason == 2) {
            ActionReporter.reportError(AppContext.get(), this.intent.getStringExtra("actionId"), "InstallApkAction", "errorcode_A0813", "Download interrupted or not starting", !connected, COMMAND);
            return;
        }
        // Offline with an actionId postpones the action. Without one, the failure is reported as
        // [#1].
        if (!connected) {
            if (this.intent.hasExtra("actionId")) {
                ActionReporter.postpone(AppContext.get(), this.intent.getStringExtra("actionId"));
                return;
            }
            finishWithStatus("[#1] - DOWNLOAD FAIL", false);
        }
        // A downloadId of -1 with an actionId postpones the action; every other case is reported
        // as [#1].
        if (downloadId == -1 && this.intent.hasExtra("actionId")) {
            ActionReporter.postpone(AppContext.get(), this.intent.getStringExtra("actionId"));
        } else {
            finishWithStatus("[#1] - DOWNLOAD FAIL", false);
        }
    }

    private boolean installApk(Context context, String packageName, String appName, String filePath) throws IOException {
        // The toast text is a string resource followed by the app name.
        String message = context.getResources().getString(2131689869) + " " + appName;
        Context applicationContext = AppContext.get().getApplicationContext();
        try {
            Toast.makeText(applicationContext, message, 1).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restrictions are lifted before either install path runs. finishWithStatus puts them back
        // unless pending installs are tracked or skipRestrictions is true.
        clearInstallRestrictions(context);
        if (Build.VERSION.SDK_INT >= 23) {
            // Installing this app's own package is reported as success right away, with
            // skipRestrictions true so restrictions stay cleared. The install then still proceeds
            // below.
            if (packageName.equalsIgnoreCase(context.getPackageName())) {
                finishWithStatus(null, true);
            }
            File file = new File(filePath);
            InputStream inputStream = new FileInputStream(file);
            Prefs.putBoolean(context, "IxlabexAgentPrefs", "needReboot", this.needReboot);
            // The first timeout fires after 300000 ms (5 minutes) and repeats every 5 minutes.
            // Each firing reports [#3] and shows a toast until InstallSessionCallback.onFinished
            // cancels the timer.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    finishWithStatus("[#3] - INSTALLATION TIMEOUT", false);
                    // Toasts need a looper thread; the timer thread has none.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AppContext.get().getApplicationContext(), appName + " " + context.getResources().getString(2131689868), 1).show();
                        }
                    });
                }
            }, 300000L, 300000L);
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
            // The callback is registered before the session is created, so it also sees this
            // session's finish. It receives the timer so it can stop the timeout reports.
            packageInstaller.registerSessionCallback(new InstallSessionCallback(this, packageInstaller, timer, filePath, context, packageName, appName));
            params.setAppPackageName(packageName);
            int sessionId = packageInstaller.createSession(params);
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            // Offset 0 and length -1 open the session stream without declaring the total size up
            // front.
            OutputStream outputStream = session.openWrite("INSTALL_SESSION_" + packageName, 0L, -1L);
            // The file is copied in 64 KiB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[65536];
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                outputStream.write(buffer, 0, count);
            }
            // fsync runs before the streams are closed and the session is committed, so every
            // written byte is persisted.
            session.fsync(outputStream);
            inputStream.close();
            outputStream.close();
            // The sessionId is used as the request code, so each session gets its own
            // PendingIntent for the INSTALL_COMPLETE broadcast.
            session.commit(PendingIntent.getBroadcast(context, sessionId, new Intent("eu.ixlabex.mdmagentoem.INSTALL_COMPLETE"), 0).getIntentSender());
            return true;
        }
        // Before API 23, this app's own package and packages already present are both handed to
        // the system viewer as a file URI with the APK MIME type.
        if (packageName.equalsIgnoreCase(context.getPackageName())) {
            File file = new File(filePath);
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            viewIntent.setFlags(268435456);
            context.startActivity(viewIntent);
        } else if (DeviceChecks.isPackageInstalled(packageName)) {
            File file = new File(filePath);
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            viewIntent.setFlags(268435456);
            context.startActivity(viewIntent);
        } else {
            // Any other package goes to ApkInstallActivity. The action id travels under the key
            // "actionID" with a capital D, unlike the "actionId" extra read elsewhere.
            String apkFileName = this.fileName;
            String actionId = null;
            boolean askPermission = false;
            if (this.intent.hasExtra("actionId")) {
                actionId = this.intent.getStringExtra("actionId");
            }
            int visibility = AppVisibility.getState(context);
            // From API 26, askPermission is true when this app may not yet request package
            // installs.
            if (Build.VERSION.SDK_INT >= 26) {
                askPermission = !context.getPackageManager().canRequestPackageInstalls();
            }
            // A visibility state of 0 starts the activity directly. Any other state sends a
            // broadcast with the same extras instead.
            if (visibility == 0) {
                Intent installIntent = new Intent(context, ApkInstallActivity.class);
                installIntent.setAction("getApkInstallAct");
                installIntent.putExtra("packageName", packageName);
                installIntent.putExtra("filePath", filePath);
                installIntent.putExtra("fileName", apkFileName);
                installIntent.putExtra("askPermission", askPermission);
                installIntent.putExtra("actionID", actionId);
                installIntent.addFlags(268435456);
                context.startActivity(installIntent);
            } else {
                Intent installIntent = new Intent();
                installIntent.setAction("getApkInstallAct");
                installIntent.putExtra("packageName", packageName);
                installIntent.putExtra("fileName", apkFileName);
                installIntent.putExtra("filePath", filePath);
                installIntent.putExtra("askPermission", askPermission);
                installIntent.putExtra("actionID", actionId);
                AppContext.get().getApplicationContext().sendBroadcast(installIntent);
            }
        }
        // The pre-23 path has no session callback, so it polls every 5 minutes. A detected install
        // reports success and cancels the timer; otherwise a timeout is reported and polling
        // continues.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                if (DeviceChecks.isPackageInstalled(packageName)) {
                    finishWithStatus(null, true);
                    timer.cancel();
                    return;
                }
                finishWithStatus("[#3] - INSTALLATION TIMEOUT", false);
            }
        }, 300000L, 300000L);
        return true;
    }

    /**
     * A null status is how success is reported here. Restrictions are reapplied only when pending
     * installs are not tracked and skipRestrictions is false. Without an actionId, the result is
     * filed under "NONE_ACTION".
     */
    final void finishWithStatus(String status, boolean skipRestrictions) {
        if (!PendingInstalls.isTracked() && !skipRestrictions) {
            applyInstallRestrictions();
        }
        if (this.intent.hasExtra("actionId")) {
            ActionReporter.reportResult(AppContext.get(), this.intent.getStringExtra("actionId"), "InstallApkAction", status);
        } else {
            ActionReporter.reportResult(AppContext.get(), "NONE_ACTION", "InstallApkAction", status);
        }
    }

    /**
     * Each call sits in its own try, so a failure in one still lets the others run. The
     * install_non_market_apps secure setting is written only below API 24.
     */
    public static void clearInstallRestrictions(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
        ComponentName componentName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
        try {
            devicePolicyManager.clearUserRestriction(componentName, "no_install_apps");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            devicePolicyManager.clearUserRestriction(componentName, "no_install_unknown_sources");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT < 24) {
                devicePolicyManager.setSecureSetting(componentName, "install_non_market_apps", "1");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * The policy is reloaded first. Both flags default to false, so an absent flag means the
     * restriction is added. An allowed flag only skips adding; it does not clear a restriction
     * already set.
     */
    public static void applyInstallRestrictions() {
        PolicyStore.load();
        Context context = AppContext.get();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
        ComponentName componentName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
        if (!PolicyStore.getFlag(context, "allowUnknownSources", false)) {
            try {
                if (Build.VERSION.SDK_INT < 24) {
                    devicePolicyManager.setSecureSetting(componentName, "install_non_market_apps", "0");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                devicePolicyManager.addUserRestriction(componentName, "no_install_unknown_sources");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (PolicyStore.getFlag(context, "allowAppInstallation", false)) {
            return;
        }
        try {
            devicePolicyManager.addUserRestriction(componentName, "no_install_apps");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
