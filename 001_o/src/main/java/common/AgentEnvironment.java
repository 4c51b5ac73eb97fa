package common;

/** Another name the callers use for {@link o.DeviceState}. */
public class AgentEnvironment extends o.AgentApplication {

    /**
     * The agent runs in a secondary user: logging it out ends its process, so the action is
     * marked done as soon as the log-out is under way.
     */
    public static boolean shouldNotifyActionBeforeLogout() {
        return isSecondaryUser();
    }
}
