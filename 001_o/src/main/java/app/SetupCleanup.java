package app;

/** At the end of the zero-touch checks: drops the downloads of the agent update step ({@link o.ActionHelper#cleanupPendingApks()}). */
public class SetupCleanup {

    public static void perform() {
        o.ActionHelper.cleanupPendingApks();
    }
}
