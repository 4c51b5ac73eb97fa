package core;

import android.content.Context;

/**
 * The 10-second task OreoRegisterService runs on Kindermann KTC boards (API 24+). The first commit
 * shows only its caller, not its work, so a run does nothing yet.
 */
public class LockTransferTask implements Runnable {
    private final Context context;

    public LockTransferTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
