package harness;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.net.ProxyInfo;
import android.telephony.data.ApnSetting;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Part of the device stand-in: Robolectric's device policy manager, which also keeps the CA
 * certificates an admin installs, as the device's trust store does, and lists the device's
 * secondary users (it has none), lets the device owner app step down, and keeps the global proxy,
 * the override APNs, the always-on VPN app, the global private DNS setting and the user an owner
 * switched the device to, and whether the work profile's contacts are searchable from the personal side.
 */
@Implements(DevicePolicyManager.class)
public class ShadowDevicePolicy extends ShadowDevicePolicyManager {
    private static final List<byte[]> caCerts = new ArrayList<>();
    private static ProxyInfo globalProxy;
    private static final Map<Integer, ApnSetting> overrideApns = new TreeMap<>();
    private static boolean overrideApnsEnabled;
    private static String alwaysOnVpnPackage;
    private static int privateDnsMode = 1;
    private static String privateDnsHost;
    private static UserHandle switchedTo;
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

    @Implementation
    protected int addOverrideApn(ComponentName admin, ApnSetting apn) {
        for (ApnSetting a : overrideApns.values()) {
            if (a.getApnName().equals(apn.getApnName()) && a.getEntryName().equals(apn.getEntryName())) return -1;
        }
        int id = overrideApns.isEmpty() ? 1 : ((TreeMap<Integer, ApnSetting>) overrideApns).lastKey() + 1;
        overrideApns.put(id, withId(apn, id));
        return id;
    }

    @Implementation
    protected boolean updateOverrideApn(ComponentName admin, int apnId, ApnSetting apn) {
        if (!overrideApns.containsKey(apnId)) return false;
        overrideApns.put(apnId, withId(apn, apnId));
        return true;
    }

    @Implementation
    protected boolean removeOverrideApn(ComponentName admin, int apnId) {
        return overrideApns.remove(apnId) != null;
    }

    @Implementation
    protected List<ApnSetting> getOverrideApns(ComponentName admin) {
        return new ArrayList<>(overrideApns.values());
    }

    @Implementation
    protected void setOverrideApnsEnabled(ComponentName admin, boolean enabled) {
        overrideApnsEnabled = enabled;
    }

    @Implementation
    protected boolean isOverrideApnEnabled(ComponentName admin) {
        return overrideApnsEnabled;
    }

    /** The APN as the system stores it, under its id. */
    private static ApnSetting withId(ApnSetting apn, int id) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        apn.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ApnSetting stored = ApnSetting.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ReflectionHelpers.setField(stored, "mId", id);
        return stored;
    }

    @Implementation
    protected void setAlwaysOnVpnPackage(ComponentName admin, String vpnPackage, boolean lockdown) {
        alwaysOnVpnPackage = vpnPackage;
    }

    @Implementation
    protected void setAlwaysOnVpnPackage(ComponentName admin, String vpnPackage, boolean lockdown, java.util.Set<String> allowlist) {
        alwaysOnVpnPackage = vpnPackage;
    }

    @Implementation
    protected String getAlwaysOnVpnPackage(ComponentName admin) {
        return alwaysOnVpnPackage;
    }

    @Implementation
    protected int setGlobalPrivateDnsModeOpportunistic(ComponentName admin) {
        privateDnsMode = DevicePolicyManager.PRIVATE_DNS_MODE_OPPORTUNISTIC;
        privateDnsHost = null;
        return DevicePolicyManager.PRIVATE_DNS_SET_NO_ERROR;
    }

    @Implementation
    protected int setGlobalPrivateDnsModeSpecifiedHost(ComponentName admin, String host) {
        privateDnsMode = DevicePolicyManager.PRIVATE_DNS_MODE_PROVIDER_HOSTNAME;
        privateDnsHost = host;
        return DevicePolicyManager.PRIVATE_DNS_SET_NO_ERROR;
    }

    @Implementation
    protected int getGlobalPrivateDnsMode(ComponentName admin) {
        return privateDnsMode;
    }

    @Implementation
    protected String getGlobalPrivateDnsHost(ComponentName admin) {
        return privateDnsHost;
    }

    /** The device owner brings this user to the foreground. */
    @Implementation
    protected boolean switchUser(ComponentName admin, UserHandle user) {
        switchedTo = user;
        return true;
    }

    public static UserHandle switchedTo() {
        return switchedTo;
    }

    @Resetter
    public static void reset() {
        ShadowDevicePolicyManager.reset();
        caCerts.clear();
        globalProxy = null;
        overrideApns.clear();
        overrideApnsEnabled = false;
        alwaysOnVpnPackage = null;
        privateDnsMode = 1;
        privateDnsHost = null;
        switchedTo = null;
        contactsSearchDisabled = false;
    }
}
