package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Wraps a continuation with the interceptor (the dispatcher) of its context (Kotlin's intercepted()). */
@ClassMetadata
public final class ContinuationIntercept {
    private ContinuationIntercept() {
    }

    /** The continuation the context's dispatcher resumes; the same one when the context has none. */
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
