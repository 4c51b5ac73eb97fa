package repackaged;

import java.util.Set;

/**
 * One priority's upload delays: the base delay (delta), the longest allowed delay and the
 * conditions to wait for.
 */
public final class DelayBuilder extends SchedulerConfig.ConfigValue {
    /** Default longest delay: one day. */
    static final long MAX_ALLOWED_DELAY = 24 * 60 * 60 * 1000L;

    private final long delta;
    private final long maxAllowedDelay;
    private final Set<SchedulerConfig.Flag> flags;

    DelayBuilder(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public long getDelta() {
        return delta;
    }

    @Override
    public long getMaxAllowedDelay() {
        return maxAllowedDelay;
    }

    @Override
    public Set<SchedulerConfig.Flag> getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
    }

    public static final class Builder extends SchedulerConfig.ConfigValue.Builder {
        private Long delta;
        private Long maxAllowedDelay;
        public Set<SchedulerConfig.Flag> flags;

        public Builder setDelayMillis(long delta) {
            this.delta = delta;
            return this;
        }

        /** Sets the longest allowed delay to the default of one day. */
        public SchedulerConfig.ConfigValue.Builder applyDefaults() {
            this.maxAllowedDelay = MAX_ALLOWED_DELAY;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue.Builder setFlags(Set<SchedulerConfig.Flag> flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue build() {
            String missing = "";
            if (delta == null) {
                missing += " delta";
            }
            if (maxAllowedDelay == null) {
                missing += " maxAllowedDelay";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DelayBuilder(delta, maxAllowedDelay, flags);
        }
    }
}
