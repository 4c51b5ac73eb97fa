package o;

import android.content.Context;

/** Another name the callers use for {@link allowNFCStateChange#isBlocked}. */
public final class ActionGuard {

    private ActionGuard() {
    }

    /** The agent runs in a work profile: a file action there is only acknowledged. */
    public static boolean isBlocked(Context context) {
        return allowNFCStateChange.isBlocked(context);
    }
}
