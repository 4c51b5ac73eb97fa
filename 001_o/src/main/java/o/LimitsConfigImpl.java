package o;

/**
 * The event store's limits: size 10 MB, 200 events a batch, 10 s wait for the lock, events kept
 * 7 days, 80 KB a row. The builder's with*Default steps set each one.
 */
final class LimitsConfigImpl extends LimitsConfig {
    private final long sizeLimit;
    private final int countLimit;
    private final int waitLimit;
    private final long retentionLimit;
    private final int entryLimit;

    private LimitsConfigImpl(long sizeLimit, int countLimit, int waitLimit, long retentionLimit, int entryLimit) {
        this.sizeLimit = sizeLimit;
        this.countLimit = countLimit;
        this.waitLimit = waitLimit;
        this.retentionLimit = retentionLimit;
        this.entryLimit = entryLimit;
    }

    @Override
    public int countLimit() {
        return countLimit;
    }

    @Override
    public int waitLimit() {
        return waitLimit;
    }

    @Override
    public long sizeLimit() {
        return sizeLimit;
    }

    @Override
    long retentionLimit() {
        return retentionLimit;
    }

    @Override
    int entryLimit() {
        return entryLimit;
    }

    static final class Builder extends LimitsConfig.Builder {
        private Long sizeLimit;
        private Integer countLimit;
        private Integer waitLimit;
        private Long retentionLimit;
        private Integer entryLimit;

        @Override
        Builder withSizeDefault() {
            sizeLimit = 10L * 1024 * 1024;
            return this;
        }

        @Override
        Builder withCountDefault() {
            countLimit = 200;
            return this;
        }

        @Override
        Builder withWaitDefault() {
            waitLimit = 10000;
            return this;
        }

        @Override
        Builder withRetentionDefault() {
            retentionLimit = 7L * 24 * 60 * 60 * 1000;
            return this;
        }

        @Override
        Builder withEntryDefault() {
            entryLimit = 80 * 1024;
            return this;
        }

        @Override
        LimitsConfig build() {
            if (sizeLimit == null || countLimit == null || waitLimit == null || retentionLimit == null || entryLimit == null) {
                throw new IllegalStateException("Missing required limits");
            }
            return new LimitsConfigImpl(sizeLimit, countLimit, waitLimit, retentionLimit, entryLimit);
        }
    }
}
