package app;

/** The event loop of a given thread, made for a thread that had none (see EventType). */
@o.ClassMetadata
public final class CurrentThreadLoop extends ThreadLoop {
    private final Thread thread;

    public CurrentThreadLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected Thread getThread() {
        return thread;
    }
}
