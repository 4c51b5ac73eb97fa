/*
 * Callback that maps a finished result to a further AsyncResult and may throw IOException.
 */
package app;

import java.io.IOException;

import o.AsyncResult;

public interface ResultContinuation<TResult, TContinuationResult> {
    AsyncResult<TContinuationResult> continueWith(TResult tResult) throws IOException;
}
