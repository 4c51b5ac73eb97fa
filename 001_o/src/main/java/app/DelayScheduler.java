package app;

/**
 * A dispatcher that can resume a continuation, or run a block, after a delay (the coroutine
 * library's Delay under the name the callers use).
 */
public interface DelayScheduler extends kotlinx.coroutines.Delay {
}
