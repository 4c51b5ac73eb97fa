/*
 * Reads the current Result from the ResultStore singleton and returns it as a String. A Failure
 * gives null and a Success gives its value cast to String. Any other result, including null,
 * throws NoWhenBranchMatchedException.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class ResultExtractor {

    public static String extractString() {
        final Result result = ResultStore.getInstance().getResult();
        boolean value = result instanceof Result.Failure;
        if (!value) {
            if (result instanceof Result.Success) {

                return (String) result.value;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            return (String) null;
        }
    }
}
