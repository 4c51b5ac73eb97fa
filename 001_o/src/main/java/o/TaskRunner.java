package o;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/**
 * Runs a task inside the event store's critical section (a database transaction), so that store
 * reads and writes of one step are not mixed with another process's.
 */
public interface TaskRunner {
    /** @throws SynchronizationException when the section could not be entered in time */
    Object execute(Task task);

    interface Task {
        Object call();
    }
}
