package o;

/** Another name the callers use for {@link DeviceState}. */
public class AppContext extends DeviceState {

    /** The agent runs in a secondary user (or profile) of a COPE device. */
    public static boolean isCopeProfile() {
        return isSecondaryUser();
    }

    /** The agent runs in the primary user of a COPE device. */
    public static boolean isCopeParent() {
        return AgentApplication.isPrimaryUser();
    }

    public static boolean isMultiUser() {
        return AgentApplication.isMultiUser();
    }
}
