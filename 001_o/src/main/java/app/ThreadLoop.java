package app;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

/**
 * A queue of tasks that one thread runs in turn (the coroutine library's event loop). Any thread
 * may dispatch a task; the loop's thread runs them with processNextEvent.
 */
@o.ClassMetadata
public abstract class ThreadLoop {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    /** The thread that runs this loop's tasks. */
    protected abstract Thread getThread();

    /** Queues the task and wakes the loop's thread when another thread queued it. */
    public void dispatch(Runnable task) {
        queue.add(task);
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    /**
     * Runs the oldest queued task. Returns 0 when more tasks wait, Long.MAX_VALUE when the queue
     * is empty (how long the thread may park before the next task).
     */
    public long processNextEvent() {
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
