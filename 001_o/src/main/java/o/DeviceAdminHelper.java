package o;

/** Another name the callers use for {@link DeviceState}. */
public class DeviceAdminHelper extends DeviceState {

    /** The agent owns the work profile of an organization-owned device (API 30). */
    public static boolean isOrganizationOwnedProfile(android.content.Context context) {
        android.app.admin.DevicePolicyManager dpm = (android.app.admin.DevicePolicyManager) context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE);
        return android.os.Build.VERSION.SDK_INT >= 30 && dpm.isProfileOwnerApp(context.getPackageName())
                && dpm.isOrganizationOwnedDeviceWithManagedProfile();
    }
}
