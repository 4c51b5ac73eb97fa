/*
 * Base for observers that search a pipeline's int, long or double elements for a match. Each
 * accept variant forwards to a consume method, and done records a found match and stops the
 * pipeline through markFlag.
 */
package o;

import app.CompatConsumer;
import java.util.Objects;

abstract class BaseObserver implements ChainLink
{
    boolean done;

    boolean ordered;

    BaseObserver(MatchRule password) {
        // ordered starts as the opposite of password.result.
        ordered = password.result ^ true;
    }

    public final void begin(long size) {}


    public final void end() {}


    public final boolean isDone() { return this.done; }

    /** As a ChainLink: the pipeline's elements go to the consume methods; a found match stops it. */
    @Override
    public final boolean markFlag() { return this.done; }

    @Override
    public final void accept(int value) { consume(value); }

    @Override
    public final void accept(long value) { consume(value); }

    @Override
    public final void accept(double value) { consume(value); }

    public final CompatConsumer andThen(CompatConsumer next) {
        Objects.requireNonNull(next);
        return new CombinedConsumer(this, next, 2);
    }

    /**
     * The default consume variants call a StepSupport reject method and then throw, so a subclass
     * must override each variant it receives.
     */
    public void consume(long value) { StepSupport.rejectLong();
        throw null; }


    public void consume(int value) { StepSupport.rejectInt();
        throw null; }

    public void consume(double value) { StepSupport.rejectDouble();
        throw null; }
}
