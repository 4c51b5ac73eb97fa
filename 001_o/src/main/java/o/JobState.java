package o;

/** The state of a job that is not complete (the coroutine library's {@code Incomplete}). */
interface JobState {
    /** The job's handlers; null while it has none. */
    HandlerList getHandlerList();

    /** Whether the job is active. */
    boolean isEnabled();
}
