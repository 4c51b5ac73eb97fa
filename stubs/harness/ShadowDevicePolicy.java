package harness;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.net.ProxyInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Part of the device stand-in: Robolectric's device policy manager, which also keeps the CA
 * certificates an admin installs, as the device's trust store does, and lists the device's
 * secondary users (it has none), lets the device owner app step down, and keeps the global proxy
 * and whether the work profile's contacts are searchable from the personal side.
 */
@Implements(DevicePolicyManager.class)
public class ShadowDevicePolicy extends ShadowDevicePolicyManager {
    private static final List<byte[]> caCerts = new ArrayList<>();
    private static ProxyInfo globalProxy;
    private static boolean contactsSearchDisabled;

    @Implementation
    protected void setCrossProfileContactsSearchDisabled(ComponentName admin, boolean disabled) {
        contactsSearchDisabled = disabled;
    }

    @Implementation
    protected boolean getCrossProfileContactsSearchDisabled(ComponentName admin) {
        return contactsSearchDisabled;
    }

    @Implementation
    protected boolean installCaCert(ComponentName admin, byte[] cert) {
        if (!hasCaCertInstalled(admin, cert)) caCerts.add(cert);
        return true;
    }

    @Implementation
    protected void uninstallCaCert(ComponentName admin, byte[] cert) {
        caCerts.removeIf(c -> Arrays.equals(c, cert));
    }

    @Implementation
    protected List<byte[]> getInstalledCaCerts(ComponentName admin) {
        return new ArrayList<>(caCerts);
    }

    @Implementation
    protected boolean hasCaCertInstalled(ComponentName admin, byte[] cert) {
        return caCerts.stream().anyMatch(c -> Arrays.equals(c, cert));
    }

    @Implementation
    protected List<UserHandle> getSecondaryUsers(ComponentName admin) {
        return new ArrayList<>();
    }

    /** The device owner app gives up being device owner. */
    @Implementation
    protected void clearDeviceOwnerApp(String packageName) {
        if (isDeviceOwnerApp(packageName)) {
            ReflectionHelpers.setStaticField(ShadowDevicePolicyManager.class, "deviceOwner", null);
        }
    }

    /** The device's global proxy, as an owner recommends it. */
    @Implementation
    protected void setRecommendedGlobalProxy(ComponentName admin, ProxyInfo proxy) {
        globalProxy = proxy;
    }

    public static ProxyInfo globalProxy() {
        return globalProxy;
    }

    @Resetter
    public static void reset() {
        ShadowDevicePolicyManager.reset();
        caCerts.clear();
        globalProxy = null;
        contactsSearchDisabled = false;
    }
}
