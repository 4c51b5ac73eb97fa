package o;

import java.util.Collections;
import java.util.List;

/**
 * One upload to a backend: the batch of events and the extras of their transport context.
 */
public final class RetryConfig {
    private final List<RetryStatus> statuses;
    private final byte[] extras;

    private RetryConfig(List<RetryStatus> statuses, byte[] extras) {
        this.statuses = statuses;
        this.extras = extras;
    }

    public List<RetryStatus> getStatuses() {
        return statuses;
    }

    /** Null when the context has no extras. */
    public byte[] getExtras() {
        return extras;
    }

    public static final class Builder {
        private List<RetryStatus> statuses;
        private byte[] extras;

        public Builder statuses(List<RetryStatus> statuses) {
            if (statuses == null) {
                throw new NullPointerException("Null events");
            }
            this.statuses = statuses;
            return this;
        }

        public Builder extras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public RetryConfig build() {
            if (statuses == null) {
                throw new IllegalStateException("Missing required properties: events");
            }
            return new RetryConfig(Collections.unmodifiableList(statuses), extras);
        }
    }
}
