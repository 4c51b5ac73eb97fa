package agent;

import o.ContextProvider;
import o.DeviceUtil;

/**
 * Whether APK installs are kept in "pendingApkInstalls" until the package arrives. Without device
 * ownership the user has to confirm each install, so unknown sources stay open until then instead
 * of being closed when the command finishes.
 */
public final class PendingInstalls {

    private PendingInstalls() {
    }

    public static boolean isTracked() {
        return !DeviceUtil.isDeviceOwner(ContextProvider.getContext());
    }
}
