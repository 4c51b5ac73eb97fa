package o;

import android.content.Context;

import java.util.ArrayList;

/** Whether the knob-set state machine still waits for a started payload to finish. */
public final class PayloadState {
    private PayloadState() {
    }

    /** Some payload has sent its start broadcast and not yet its finish (core.AgentState's pending ids). */
    public static boolean hasPendingPayload(Context context) {
        ArrayList<Integer> ids = core.AgentState.getPendingIds();
        return ids != null && !ids.isEmpty();
    }
}
