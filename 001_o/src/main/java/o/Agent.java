package o;

/** The agent edition's name, as the remote-access approval screen names it ({@link AppVariant#Agent}). */
public final class Agent {
    public static final String displayName = AppVariant.Agent.displayName;

    private Agent() {
    }
}
