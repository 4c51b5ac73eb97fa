/*
 * Wraps a background task and a force flag so the pair can be passed anywhere a Runnable is
 * expected, and run hands both to BackgroundTask.runTask. The static fetchValue asks the device
 * control service for a value and returns it on success or null on failure.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class AlwaysOnRunnable implements Runnable
{
    private boolean force;
    private BackgroundTask task;
    
    /**
     * The no-argument form leaves the task null and force false, and run passes those values on.
     */
    public AlwaysOnRunnable() {
    }
    
    public AlwaysOnRunnable(final BackgroundTask task, final boolean b) {
        this.task = task;
        this.force = b;
    }
    
    @Override
    public final void run() {
        BackgroundTask.runTask(this.task, this.force);
    }
    
    public static String fetchValue() {
        final Result<String> result = DeviceServices.deviceControl().queryValue();
        final boolean failed = result instanceof Result.Failure;
        String s = null;
        if (!failed) {
            if (!(result instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            s = (String)result.read;
        }
        return s;
    }
}
