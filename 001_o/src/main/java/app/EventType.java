/*
 * Keeps one ThreadLoop per thread in a ThreadLocal slot; getOrCreate lazily builds a
 * CurrentThreadLoop bound to the calling thread, while get, set and clear read or replace that
 * slot without creating anything.
 */
package app;

@o.ClassMetadata
public final class EventType {
    public static final EventType INSTANCE;
    private static final ThreadLocal<ThreadLoop> CURRENT;

    private EventType() {
    }

    // Returns the calling thread's loop, creating and storing one on first use.
    public static ThreadLoop getOrCreate() {
        ThreadLoop loop = CURRENT.get();
        if (loop != null) {
            return loop;
        }
        loop = (ThreadLoop) new CurrentThreadLoop(Thread.currentThread());
        CURRENT.set(loop);
        return loop;
    }

    /**
     * Returns null when this thread has no loop yet.
     */
    public static ThreadLoop get() {
        return CURRENT.get();
    }

    public static void clear() {
        CURRENT.set(null);
    }

    public static void set(ThreadLoop loop) {
        CURRENT.set(loop);
    }

    static {
        INSTANCE = new EventType();
        CURRENT = new ThreadLocal<>();
    }
}
