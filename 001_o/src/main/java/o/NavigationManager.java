package o;

/** The installation screen to show for the stored InstallationStatus. */
public class NavigationManager {

    /** The screen the launcher shows for the current status (status 2: the requirements step). */
    public static Class<?> nextScreen() {
        return IxlabexAgentApplication.resolveLaunchClass();
    }

    /** The installation step for the current status (status 3: the enrolment step). */
    public static Class<?> getSetupScreen() {
        return IxlabexAgentApplication.resolveInstallStartClass();
    }
}
