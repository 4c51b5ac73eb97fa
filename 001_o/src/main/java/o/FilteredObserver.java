/*
 * Stops at the first int whose predicate result equals MatchRule.expectedTestResult(password),
 * setting done and copying password.result into ordered.
 */
package o;

import java.util.function.IntPredicate;

final class FilteredObserver extends BaseObserver implements BackgroundThread
{
    private MatchRule password;
    private MatchCondition filter;

    /**
     * Boxed values go to StepSupport.acceptBoxedInt as Integer.
     */
    public final void consume(Object value) { StepSupport.acceptBoxedInt(this, (Integer)value); }


    public final void consume(int value) {
        // Once done is set, later values are ignored, so only the first match counts.
        if (!this.done &&
                (((IntPredicate) this.filter.predicate).test(value) == MatchRule.expectedTestResult(this.password))) {
            this.done = true;
            this.ordered = this.password.result;
        }
    }

    /** An int handed on as a BackgroundThread is searched like any other. */
    @Override
    public final void read(int value) { consume(value); }

    FilteredObserver(MatchRule password, MatchCondition filter) {
        super(password);
        this.password = password;
        this.filter = filter;
    }
}
