package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

/**
 * Static accessors for the app context, device admin state and stored device flags.
 */
public class DeviceState {

    public static final byte[] PASSCODE_TOKEN = "PLACEHOLDER_PASSCODE_TOKEN_00000".getBytes();

    public static boolean isSupported() {
        return true;
    }

    /**
     * Counts as active only when a positive device id is stored and the admin receiver is enabled.
     */
    public static boolean isAdminActive(Context context)
    {
        return getDeviceId() > 0 &&
                ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isAdminActive(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
    }

    public static Context getContext() {
        return ContextProvider.getContext();
    }

    /**
     * Reads the id from VaultSharedPreferences, where 0 means no id is stored.
     */
    public static int getDeviceId() {

        int id = PrefsUtil.getInt(ContextProvider.getContext(), "VaultSharedPreferences", "DeviceId");

        if (id == 0) {
            // Fall back to the id stored in the agent preferences
            int legacyId = PrefsUtil.getInt(ContextProvider.getContext(), "IxlabexAgentPrefs", "DeviceId");

            // A positive id from the agent preferences calls migrateDeviceId every time this
            // branch runs, and that id is returned directly.
            if (legacyId > 0) {
                GatewayActivity.migrateDeviceId();
                return legacyId;
            }
        }

        // Negative stored ids are returned unchanged, so callers must check for a value above 0.
        return id;
    }

    public static boolean isCope() {
        return PrefsUtil.getFlag(ContextProvider.getContext(), "CopeSharedPreferences", "IsCope");
    }

    public static boolean isFullyManagedPersonalProfile() {
        return PrefsUtil.getFlag(ContextProvider.getContext(), "CopeSharedPreferences", "IsFullyManagedPersonalProfile");
    }

    public static boolean isSecondaryUser() {
        return PrefsUtil.getFlag(ContextProvider.getContext(), "CopeSharedPreferences", "IsSecondaryUser");
    }

    public static DevicePolicyManager getDevicePolicyManager()
    {
        return (DevicePolicyManager) ContextProvider.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public static ComponentName getAdminComponent() {
        return IxlabexAgentDeviceAdminReceiver.getComponentName(ContextProvider.getContext());
    }

    public static UserManager getUserManager() {
        return (UserManager) ContextProvider.getContext().getSystemService(Context.USER_SERVICE);
    }

    // The other names the callers use for the accessors above.

    public static Context get() {
        return getContext();
    }

    public static Context context() {
        return getContext();
    }

    public static Context appContext() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context write() {
        return getContext();
    }

    public static IxlabexAgentApplication getInstance() {
        return IxlabexAgentApplication.getInstance();
    }

    public static IxlabexAgentApplication getApp() {
        return IxlabexAgentApplication.getInstance();
    }

    public static DevicePolicyManager devicePolicyManager() {
        return getDevicePolicyManager();
    }

    public static ComponentName adminComponent() {
        return getAdminComponent();
    }

    public static UserManager userManager() {
        return getUserManager();
    }
}
