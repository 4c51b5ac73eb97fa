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

    public static Context init() {
        return getContext();
    }

    public static Context initialize() {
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

    /** Provisioning has finished: the installation steps reached status 4 (enrolled). */
    public static boolean isProvisioningDone(Context context) {
        return PrefsUtil.getInt(context, "InstallationSharedPreferences", "InstallationStatus") >= 4;
    }

    /**
     * A secondary user leaves the device-wide user restrictions (physical media, windows) to the
     * primary user's owner.
     */
    public static boolean skipUserRestrictions() {
        return isSecondaryUser();
    }

    public static boolean isRestrictionExempt() {
        return skipUserRestrictions();
    }

    /** The admin is active on an enrolled device (see isAdminActive). */
    public static boolean isDeviceEnabled(Context context) {
        return isAdminActive(context);
    }

    /**
     * The user being created has finished its setup: no user is waiting in UsersInCreation (the
     * new user's agent clears it when it reports back, see MessengerService).
     */
    public static boolean isUserSetupComplete() {
        return !PrefsUtil.getJson(getContext(), "CopeSharedPreferences", "UsersInCreation").has("userCreationDataKey_ID");
    }

    /** The user being created is already in the users list (added when it reports its name). */
    public static boolean isUserSetupConfirmed() {
        long userId = PrefsUtil.getJson(getContext(), "CopeSharedPreferences", "UsersInCreation").optLong("userCreationDataKey_ID", -1);
        org.json.JSONArray usersList = PrefsUtil.getJsonArray(getContext(), "CopeSharedPreferences", "usersList");
        for (int i = 0; i < usersList.length(); i++) {
            org.json.JSONObject user = usersList.optJSONObject(i);
            if (user != null && user.optLong("userSN", -2) == userId) {
                return true;
            }
        }
        return false;
    }

    /** The admin is active on an enrolled device (see isAdminActive). */
    public static boolean isEnabled(Context context) {
        return isAdminActive(context);
    }

    /** The agent's main screen once set up: the tabbed home. */
    public static Class<?> getMainActivityClass() {
        return HomeActivity.class;
    }

    /**
     * The device is run by its device owner: this agent is the owner, or it runs in the fully
     * managed device's personal profile or in a secondary user the owner created.
     */
    public static boolean isDeviceOwnerMode() {
        return isFullyManagedPersonalProfile() || isSecondaryUser()
                || getDevicePolicyManager().isDeviceOwnerApp(getContext().getPackageName());
    }

    /** A dedicated (kiosk) device: a list of kiosk apps is stored. */
    public static boolean isDedicatedMode() {
        return PrefsUtil.getJsonArray(getContext(), "getPayloadPref", "CosuAppPrefs").length() > 0;
    }

    /** A shared device: the agent runs in a secondary user, or the owner keeps a users list. */
    public static boolean isSharedMode() {
        return isSecondaryUser() || PrefsUtil.getJsonArray(getContext(), "CopeSharedPreferences", "usersList").length() > 0;
    }

    /** A network connection is up (see {@link DeviceUtil#isOnline}). */
    public static boolean isOnline(Context context) {
        return DeviceUtil.isOnline(context);
    }

    public static boolean isDeviceOwner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** This agent is the device owner or the profile owner. */
    public static boolean isOwnerActive() {
        String packageName = getContext().getPackageName();
        return getDevicePolicyManager().isDeviceOwnerApp(packageName)
                || getDevicePolicyManager().isProfileOwnerApp(packageName);
    }

    /**
     * The agent manages the device as its owner or profile owner: the mode in which it can rename
     * the device (see RenameDeviceAction) and so report a stored device name.
     */
    public static boolean isAgentMode() {
        return isOwnerActive();
    }

    /** Another name for {@link #getMainActivityClass}. */
    public static Class<?> getHomeActivity() {
        return getMainActivityClass();
    }

    /** The screen the launcher shows for the current installation status. */
    public static Class<?> getStartActivity() {
        return IxlabexAgentApplication.resolveLaunchClass();
    }
}
