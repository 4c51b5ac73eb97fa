package repackaged;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * When the transport runtime uploads: per priority, the base delay, the longest allowed delay and
 * the device conditions an upload waits for; getScheduleDelay backs off exponentially per attempt.
 */
public abstract class SchedulerConfig {
    public abstract Clock getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    /** Delay before upload attempt attemptNumber of events not due before minTimestamp. */
    public long getScheduleDelay(Priority priority, long minTimestamp, int attemptNumber) {
        long timeDiff = minTimestamp - getClock().getTime();
        ConfigValue value = getValues().get(priority);
        return Math.min(Math.max(exponentialBackoff(attemptNumber, value.getDelta()), timeDiff),
                value.getMaxAllowedDelay());
    }

    /** delta times 3 to the power of the retries so far, stretched for short deltas. */
    private static long exponentialBackoff(int attemptNumber, long delta) {
        int retries = attemptNumber - 1;
        long logBase = delta > 1 ? delta : 2;
        return (long) (Math.pow(3, retries) * delta
                * Math.max(1, Math.log(10000) / Math.log(logBase * retries)));
    }

    /** Collects one value per priority and the clock. */
    public static final class Builder {
        public Clock clock;
        public Map<Priority, ConfigValue> configValues = new HashMap<>();
    }

    /** Conditions an upload may wait for. */
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    /** The delays and conditions of one priority. */
    public abstract static class ConfigValue {
        public abstract long getDelta();

        public abstract long getMaxAllowedDelay();

        public abstract Set<Flag> getFlags();

        public abstract static class Builder {
            public abstract Builder setFlags(Set<Flag> flags);

            public abstract ConfigValue build();
        }
    }
}
