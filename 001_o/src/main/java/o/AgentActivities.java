package o;

/** The screens the enrolment step moves to, by the stored InstallationStatus. */
public class AgentActivities extends DeviceState {

    /** The main screen of an enrolled device. */
    public static Class<?> getMainActivity() {
        return internal.MainActivity.class;
    }

    /** The screen the launcher shows for the current status (status 2: the requirements step). */
    public static Class<?> getStartActivity() {
        return IxlabexAgentApplication.resolveLaunchClass();
    }
}
