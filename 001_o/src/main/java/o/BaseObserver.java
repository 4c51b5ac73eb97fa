package o;

import java.util.Objects;

abstract class BaseObserver implements ChainLink
{
    boolean done;

    boolean ordered;

    BaseObserver(MatchRule password) {
        // ordered starts as the opposite of password.result, and a match sets it to
        // password.result.
        ordered = password.result ^ true;
    }

    public final void begin(long size) {}


    public final void end() {}


    public final boolean isDone() { return this.done; }

    public final ValueConsumer andThen(ValueConsumer next) {
        Objects.requireNonNull(next);
        return new CombinedConsumer(this, next, 2);
    }

    /**
     * These primitive overloads never return normally. Only a subclass override accepts the type.
     */
    public void consume(long value) { ConsumerSupport.rejectLong();
        throw null; }


    public void consume(int value) { ConsumerSupport.rejectInt();
        throw null; }

    public void consume(double value) { ConsumerSupport.rejectDouble();
        throw null; }
}
