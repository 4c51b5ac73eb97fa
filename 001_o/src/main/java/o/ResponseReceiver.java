package o;

import android.os.Bundle;

/**
 * Takes the one Bundle the measurement service answers a call with; the caller waits a bounded time
 * for it.
 */
public final class ResponseReceiver {
    private Bundle bundle;
    private boolean received;

    /** Called by the service with its answer; wakes the waiting caller. */
    public final synchronized void send(Bundle answer) {
        this.bundle = answer;
        this.received = true;
        notifyAll();
    }

    /** The answer, or null when none came within the given milliseconds. */
    public final synchronized Bundle await(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        long left = timeoutMillis;
        while (!received && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            left = end - System.currentTimeMillis();
        }
        return bundle;
    }
}
