/*
 * Shortens stack traces longer than 1024 frames, first with the supplied delegate transformers and
 * then with an allowUserSetAlwaysOn built for the same limit. With no delegates, as from the
 * no-argument constructor, an over-long trace goes straight to that trimmer.
 */
package o;

@addOrUpdateNoTouchArea
public final class deleteProfile implements StackTraceTransformer {
    private StackTraceTransformer[] delegates;
    private allowUserSetAlwaysOn trimmer;
    private int limit;

    public deleteProfile() {
        this.limit = 1024;
        this.delegates = new StackTraceTransformer[0];
        this.trimmer = new allowUserSetAlwaysOn(this.limit);
    }

    public deleteProfile(StackTraceTransformer... delegates) {
        this.limit = 1024;
        this.delegates = delegates;
        this.trimmer = new allowUserSetAlwaysOn(this.limit);
    }

    // Tries each delegate on the original trace until the result fits, then falls back to the trimmer.
    @Override
    public final StackTraceElement[] transform(StackTraceElement[] stackTrace) {
        boolean withinLimit = stackTrace.length <= this.limit;
        if (withinLimit) {
            return stackTrace;
        }
        StackTraceTransformer[] strategies = this.delegates;
        int count = strategies.length;
        StackTraceElement[] trimmed = stackTrace;
        int index = 0;

        // Each delegate gets the untouched trace, not the previous result, and the loop stops once
        // the latest result has at most 1024 frames. For a 2000-frame trace where the first
        // delegate returns 1500 and the second 900, the 900 frames are returned and later
        // delegates are skipped.
        while (index < count) {
            StackTraceTransformer strategy = strategies[index];
            boolean fits = trimmed.length <= this.limit;
            if (fits) {
                break;
            }

            trimmed = strategy.transform(stackTrace);
            ++index;
        }

        // If the last delegate still left too many frames, the trimmer works on that result, not
        // on the original trace.
        trimmed = trimmed.length > this.limit ? this.trimmer.transform(trimmed) : trimmed;
        return trimmed;
    }
}
