package o;

/** Another name the callers use for {@link DeviceState}. */
public class AgentApplication extends DeviceState {

    /** The primary user of a device set up with a work profile (COPE) that has its own users. */
    public static boolean isPrimaryUser() {
        return isCope() && !isSecondaryUser();
    }

    /** The device owner manages more than one user. */
    public static boolean isMultiUser() {
        return PrefsHelper.getJsonArray(getContext(), "CopeSharedPreferences", "usersList").length() > 0;
    }

    private static final Component COMPONENT = new Component();

    /** The app's parts that describe this device. */
    public static Component getComponent() {
        return COMPONENT;
    }

    /** The app's parts: the device's description. */
    public static final class Component {
        public DeviceDescription getDeviceInfo() {
            return new DeviceDescription();
        }
    }

    /** What the device offers: its sound modes (null when the board lists none). */
    public static final class DeviceDescription {
        public java.util.List<SoundMode> soundModes;
    }

    private static final EventPublisher PUBLISHER = new EventPublisher();

    /** The app-wide event publisher. */
    public static EventPublisher getPublisher() {
        return PUBLISHER;
    }
}
