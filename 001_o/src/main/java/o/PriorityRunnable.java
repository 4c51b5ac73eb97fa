/*
 * Runs the subclass's work after lowering the calling thread to background priority 10.
 */
package o;

import android.os.Process;

public abstract class PriorityRunnable implements Runnable {
    protected abstract void execute();

    @Override
    public final void run() {
        Process.setThreadPriority(10);
        execute();
    }
}
