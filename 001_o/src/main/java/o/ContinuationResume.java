package o;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes a continuation through its dispatcher unless its job was cancelled (the coroutine library's resumeCancellableWith). */
@ClassMetadata
public final class ContinuationResume {
    private ContinuationResume() {
    }

    /** result is a Kotlin Result: the value itself or a boxed failure. */
    public static <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
