/*
 * Wraps a CountDownLatch whose outcome write hands to LatchUtils.resultOf. The no-argument
 * constructor leaves the latch null. readResult maps the ResultStore singleton's current result:
 * Pending gives null, Success gives its value cast to Boolean, and any other kind throws.
 */
package o;

import java.util.concurrent.CountDownLatch;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class LatchResult implements ValueProvider {
    private CountDownLatch latch;

    public LatchResult() {
    }

    public static Boolean readResult() {
        Result result = ResultStore.instance().currentResult();
        if (result instanceof Result.Pending) {
            return null;
        }
        if (result instanceof Result.Success) {
            return (Boolean) result.value;
        }
        throw new NoWhenBranchMatchedException();
    }

    public LatchResult(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object write(CallContext context) {
        return LatchUtils.resultOf(this.latch);
    }
}
