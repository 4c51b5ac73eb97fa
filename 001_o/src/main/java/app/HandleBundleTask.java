/*
 * Captures a bundle, two targets and a timeout so that a later call to run hands them all to one
 * bundle handler in a single call.
 */
package app;

import android.os.Bundle;

final class HandleBundleTask implements Runnable {
    private final BundleHandler callback;
    private final Bundle extras;
    private final BundleTarget first;
    private final BundleTarget second;
    private final long timeout;

    HandleBundleTask(BundleHandler callback, Bundle extras, BundleTarget first, BundleTarget second, long timeout) {
        this.callback = callback;
        this.extras = extras;
        this.first = first;
        this.second = second;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        // Passes the values in the order the constructor took them, so each run repeats the same
        // handler call with the same arguments.
        this.callback.handle(this.extras, this.first, this.second, this.timeout);
    }
}
