package o;

/**
 * Turns a stack trace into a shorter one (e.g. StackTraceCompressor drops repeated blocks).
 */
public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] frames);
}
