package core;

import android.os.Handler;

import o.LockStatePoller;

/**
 * The board lock-state poll ({@link LockStatePoller}): once posted on handler, it keeps
 * rescheduling itself there.
 */
public class LockTransferCallback implements Runnable {
    public Handler handler;
    private final LockStatePoller poller = new LockStatePoller();

    @Override
    public void run() {
        poller.handler = handler;
        poller.run();
    }
}
