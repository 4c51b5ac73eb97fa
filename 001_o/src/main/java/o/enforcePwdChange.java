/*
 * Holds app identity read from Android's PackageManager and builds stopConnection requests from
 * it. collectInfo must return true before buildRequest is used, because buildRequest reads the
 * version, label, target SDK and settings string that collectInfo fills in; until then those
 * fields are null. The Firebase app and the context are fixed at construction. timeout and vpnMode
 * are public and can be replaced later.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class enforcePwdChange {
    public final Context context;
    public String versionCode;
    public String versionName;
    public final com.google.firebase.FirebaseApp app;
    public final CSRProfile$ProfileType profileType = new CSRProfile$ProfileType();
    private String appLabel;
    private PackageInfo packageInfo;
    private PackageManager packageManager;
    private String settings;
    private String targetSdk;
    public setPasswordChangeTimeout timeout;
    public setVpnModeOfOperation vpnMode;

    public enforcePwdChange(com.google.firebase.FirebaseApp firebaseApp, Context context, setPasswordChangeTimeout timeout, setVpnModeOfOperation vpnMode) {
        this.app = firebaseApp;
        this.context = context;
        this.timeout = timeout;
        this.vpnMode = vpnMode;
    }

    public final boolean collectInfo() {
        try {
            // The settings string comes from one part of timeout applied to another; buildRequest
            // later parses it for an integer.
            this.settings = this.timeout.MediaBrowserCompat$CustomActionResultReceiver.write(this.timeout.RemoteActionCompatParcelizer);
            this.packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            // Flags 0 request no extra package data. The package is this app's own, and
            // NameNotFoundException is the only failure caught.
            this.packageInfo = this.packageManager.getPackageInfo(packageName, 0);
            this.versionCode = Integer.toString(this.packageInfo.versionCode);
            // A missing versionName becomes "0.0", so requests built afterwards carry no null
            // there.
            this.versionName = this.packageInfo.versionName == null ? "0.0" : this.packageInfo.versionName;
            this.appLabel = this.packageManager.getApplicationLabel(this.context.getApplicationInfo()).toString();
            this.targetSdk = Integer.toString(this.context.getApplicationInfo().targetSdkVersion);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            isInternalStorageEncrypted.read();
            return false;
        }
    }

    final stopConnection buildRequest(String str, String str2) {
        // The instance id combines a context-derived value, the app id argument str2, and the
        // version name and code.
        String instanceId = isExternalStorageForFailedPasswordsWipeExcluded.MediaBrowserCompat$CustomActionResultReceiver(isExternalStorageForFailedPasswordsWipeExcluded.IconCompatParcelizer(this.context), str2, this.versionName, this.versionCode);
        // Parses the settings string saved by collectInfo and keeps one integer field of the
        // result.
        int i = setPasswordExpires.IconCompatParcelizer(this.settings).IconCompatParcelizer;
        String str3 = this.timeout.read;
        return new stopConnection(str, str2, str3, this.versionName, this.versionCode, instanceId, this.appLabel, i, this.targetSdk, "0");
    }
}
