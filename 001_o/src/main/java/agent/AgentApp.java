package agent;

/** Another name the callers use for {@link o.DeviceState}. */
public class AgentApp extends o.AgentApp {

    public static boolean isMultiUser() {
        return o.AgentApplication.isMultiUser();
    }

    public static DeviceInfo getDeviceInfo() {
        return DeviceSettings.getDeviceInfo();
    }
}
