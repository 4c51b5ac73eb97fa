package app;

/** The screens the zero-touch activation hands on to when it cannot go on. */
public class ActivityRouter {

    /**
     * The screen shown when the account type of the zero-touch configuration is not supported:
     * the device is left unmanaged.
     */
    public static Class<?> getDisableMdmActivity() {
        return core.DeviceAdminDisabledActivity.class;
    }
}
