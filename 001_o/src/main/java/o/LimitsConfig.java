/*
 * Abstract set of count, wait, size, retention and entry limits; DEFAULT is built once, at class
 * load, through the Builder with each default setter applied.
 */
package o;

public abstract class LimitsConfig {
    public static final LimitsConfig DEFAULT = new LimitsConfigImpl.Builder().withSizeDefault().withWaitDefault().withCountDefault().withRetentionDefault().withEntryDefault().build();

    public abstract int countLimit();

    public abstract int waitLimit();

    public abstract long sizeLimit();

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    LimitsConfig() {
    }

    static abstract class Builder {
        abstract Builder withRetentionDefault();

        abstract Builder withCountDefault();

        abstract Builder withSizeDefault();

        abstract Builder withWaitDefault();

        abstract Builder withEntryDefault();

        abstract LimitsConfig build();
    }

    abstract long retentionLimit();

    abstract int entryLimit();
}
