/*
 * Chain stage that suppresses consecutive repeats: a value reaches downstream only when it is not
 * equal to the one forwarded just before it. The last value and the null flag are cleared in both
 * begin and end, so each run starts fresh.
 */
package o;

final class sendCommand extends SourceChange {
    private Object lastValue;
    private boolean sent;

    @Override
    public final void end() {
        this.sent = false;
        this.lastValue = null;
        this.downstream.end();
    }

    sendCommand(ChainLink chainLink) {
        super(chainLink);
    }

    @Override
    public final void begin(long j) {
        this.sent = false;
        this.lastValue = null;
        // Passes -1 rather than the incoming size, because the number of values left after
        // dropping repeats is not known ahead of time.
        this.downstream.begin(-1L);
    }

    // Forwards a value only when it differs from the last one; null is forwarded once
    @Override
    public final void accept(Object obj) {
        if (obj == null) {
            // Non-null values never reset this flag, so only the first null in a run goes through:
            // a, a, null, b, null yields a, null, b.
            if (!this.sent) {
                this.sent = true;
                ChainLink consumer = this.downstream;
                this.lastValue = null;
                consumer.accept(null);
                return;
            }
            return;
        }
        Object previous = this.lastValue;
        if (previous == null || !obj.equals(previous)) {
            ChainLink consumer = this.downstream;
            this.lastValue = obj;
            consumer.accept(obj);
        }
    }
}
