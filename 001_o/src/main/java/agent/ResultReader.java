/*
 * Reads the current Result from the ResultStore singleton as a string. A failure gives null and a
 * success gives its value cast to String. Any other Result kind throws
 * NoWhenBranchMatchedException.
 */
package agent;

import kotlin.NoWhenBranchMatchedException;

@o.ClassMetadata
public class ResultReader {
    public boolean enabled;

    public ResultReader() {
    }

    public ResultReader(boolean enabled) {
        this.enabled = enabled;
    }

    public static String readResult() {
        Result result = ResultStore.getInstance().currentResult();
        if (result instanceof Result.Failure) {
            return null;
        }
        if (!(result instanceof Result.Success)) {
            throw new NoWhenBranchMatchedException();
        }
        // The cast throws ClassCastException when the success value is not a String.
        return (String) ((Result.Success) result).value;
    }
}
