package harness;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;

/**
 * Stand-in for the device's policy service where Robolectric keeps nothing: the status bar that a
 * device owner disables and the note it puts on the lock screen. Only the device owner may set them.
 */
@Implements(DevicePolicyManager.class)
public class ShadowLostModePolicy extends ShadowDevicePolicy {
    private boolean statusBarDisabled;
    private CharSequence lockScreenInfo;

    @Implementation
    protected boolean setStatusBarDisabled(ComponentName admin, boolean disabled) {
        ownerOnly(admin);
        statusBarDisabled = disabled;
        return true;
    }

    @Implementation
    protected void setDeviceOwnerLockScreenInfo(ComponentName admin, CharSequence info) {
        ownerOnly(admin);
        lockScreenInfo = info;
    }

    @Implementation
    protected CharSequence getDeviceOwnerLockScreenInfo() {
        return lockScreenInfo;
    }

    public boolean isStatusBarDisabled() {
        return statusBarDisabled;
    }

    private void ownerOnly(ComponentName admin) {
        if (admin == null || !isDeviceOwnerApp(admin.getPackageName())) {
            throw new SecurityException("Admin " + admin + " is not the device owner");
        }
    }
}
