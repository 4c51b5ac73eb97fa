package o;

/**
 * The frames that ThrowableData keeps: a StackTraceTransformer asked through filter.
 */
public interface StackTraceFilter extends StackTraceTransformer {
    default StackTraceElement[] filter(StackTraceElement[] frames) {
        return transform(frames);
    }
}
