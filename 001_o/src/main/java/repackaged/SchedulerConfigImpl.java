package repackaged;

import java.util.Map;

/**
 * The scheduler configuration as built: its clock and one value per priority.
 */
public final class SchedulerConfigImpl extends SchedulerConfig {
    private final Clock clock;
    private final Map<Priority, ConfigValue> values;

    public SchedulerConfigImpl(Clock clock, Map<Priority, ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.clock = clock;
        this.values = values;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Map<Priority, ConfigValue> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
