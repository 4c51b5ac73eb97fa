/*
 * Report item keyed "lockscreenTimeout" whose value is the lockscreen timeout in seconds, read
 * once at construction from DeviceSettingsReader; a failed read gives a null value.
 */
package core;

import kotlin.NoWhenBranchMatchedException;

import o.ReportItem;
import o.Result;

public final class LockscreenTimeoutSetting extends ReportItem {
    public LockscreenTimeoutSetting() {
        super("lockscreenTimeout", new o.LongValue(readTimeoutSeconds()));
    }

    private static Long readTimeoutSeconds() {
        Long l;
        // Integer division drops the remainder: 30000 ms gives 30 seconds and 1500 ms gives 1.
        Result outcome = DeviceSettingsReader.getInstance().readLockscreenTimeout();
        if (outcome instanceof Result.Failure) {
            l = null;
        } else if (outcome instanceof Result.Success) {
            l = (Long) outcome.value;
        } else {
            // Result is treated as having only Failure and Success cases; any other subtype
            // throws.
            throw new NoWhenBranchMatchedException();
        }
        // The timeout is read in milliseconds and reported in seconds
        return l != null ? Long.valueOf(l.longValue() / 1000) : null;
    }

    @Override
    public final String getKey() {
        return "lockscreenTimeout";
    }
}
