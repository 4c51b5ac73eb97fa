/*
 * Reports a boolean config flag in a measurement namespace that defaults to false. The flag is
 * built once when the class loads and read on each isEnabled call.
 */
package app;

import o.BooleanFlag;
import o.ConfigFlag;
import o.ConfigFlagFactory;
import o.ConfigUris;

public final class SchedulerCleanupOnExit implements BooleanFlag {
    private static final ConfigFlag<Boolean> cleanupOnExit = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.scheduler.task_thread.cleanup_on_exit", false);

    public final boolean isEnabled() {
        return cleanupOnExit.get().booleanValue();
    }
}
