package o;

import com.google.errorprone.annotations.CheckReturnValue;

/**
 * Accepts a text description to report. The nested NoOp implementation discards every report, for
 * callers that need no reporting.
 */
@CheckReturnValue
public interface Reporter<API extends Reporter<API>>
{
    void report(String description);

    class NoOp<API extends Reporter<API>> implements Reporter<API>
    {
        @Override
        public final void report(String description) {
        }
    }
}
