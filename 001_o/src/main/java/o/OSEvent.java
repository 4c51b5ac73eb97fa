package o;

/**
 * A continuation: what runs when a suspended call resumes with its result (Kotlin's Continuation
 * under the name the callers use; not the board SDK's com.renvivex.sdk.event.OSEvent).
 */
@ClassMetadata
public interface OSEvent<T> extends kotlin.coroutines.Continuation<T> {
}
