package o;

final class sendCommand extends changeToLastSource {
    private Object lastValue;
    private boolean sent;

    @Override
    public final void reset() {
        this.sent = false;
        this.lastValue = null;
        this.downstream.reset();
    }

    sendCommand(ChainLink chainLink) {
        super(chainLink);
    }

    @Override
    public final void request(long j) {
        // A new request clears the duplicate check, so the next value always passes. Downstream
        // always gets -1 whatever j is.
        this.sent = false;
        this.lastValue = null;
        this.downstream.request(-1L);
    }

    // Forwards a value only when it differs from the last one; null is forwarded once
    @Override
    public final void onNext(Object obj) {
        if (obj == null) {
            if (!this.sent) {
                this.sent = true;
                removePackagesFromExemptList consumer = this.downstream;
                // Clearing lastValue means the next non-null value is always forwarded.
                this.lastValue = null;
                consumer.onNext(null);
                return;
            }
            return;
        }
        Object previous = this.lastValue;
        if (previous == null || !obj.equals(previous)) {
            removePackagesFromExemptList consumer = this.downstream;
            // lastValue is set before calling downstream. A reentrant onNext with the same value
            // is then dropped.
            this.lastValue = obj;
            consumer.onNext(obj);
        }
    }
}
