package o;

/** The original (obfuscated) name of {@link DeviceState}, which some callers still use. */
public class FirewallResponse$ErrorCode extends DeviceState {

    public static android.app.admin.DevicePolicyManager MediaBrowserCompat$CustomActionResultReceiver() {
        return getDevicePolicyManager();
    }

    public static android.content.ComponentName IconCompatParcelizer() {
        return getAdminComponent();
    }

    public static android.os.UserManager RemoteActionCompatParcelizer() {
        return getUserManager();
    }
}
