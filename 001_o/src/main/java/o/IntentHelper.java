package o;

import android.content.Intent;

/** The broadcasts exchanged with the board's control app: the sender's tag and the result it sends back. */
public final class IntentHelper {
    public static final String resultAction = "eu.ixlabex.control.RESULT";

    private IntentHelper() {
    }

    /** Names the agent as the sender, so the control app answers it. */
    public static void tag(Intent intent) {
        intent.putExtra("sender", DeviceState.getContext().getPackageName());
    }

    public static boolean isOk(Intent intent) {
        return intent.getBooleanExtra("isOk", false);
    }
}
