package o;

/**
 * Immutable RetryResult of a kind and a wait time.
 */
final class RetryDelayResult extends RetryResult {
    private final Kind kind;
    private final long nextRequestWaitMillis;

    RetryDelayResult(Kind kind, long nextRequestWaitMillis) {
        if (kind == null) {
            throw new NullPointerException("Null status");
        }
        this.kind = kind;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public Kind getKind() {
        return kind;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + kind + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
