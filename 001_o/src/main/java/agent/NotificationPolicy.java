package agent;

import o.AgentState;

/**
 * Whether the scheduler's check may go on to fetch the payload: one check-in runs at a time, as in
 * GetPayloadJob; one asked for meanwhile is noted as pending.
 */
public final class NotificationPolicy {

    private NotificationPolicy() {
    }

    /** True when the payload may be fetched now; the check-in is then marked running. */
    public static boolean shouldFetch() {
        if (!AgentState.canSendRequest()) return false;
        if (AgentState.isRequestRunning()) {
            AgentState.setRequestPending(true);
            return false;
        }
        AgentState.setRequestRunning(true);
        return true;
    }

    /** The check did not succeed: no payload request follows. */
    public static void onCheckFailed() {
        AgentState.setRequestPending(false);
    }
}
