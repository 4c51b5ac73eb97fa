package o;

/**
 * The outcome of work that finishes later (a task): pending, then succeeded with a result,
 * failed with an exception, or cancelled.
 */
public abstract class AsyncResult<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws while pending, and when the task failed or was cancelled. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** Tells listener when the task settles, or at once if it has. */
    public abstract AsyncResult<TResult> addListener(setChargerConnectionSoundEnabledState<TResult> listener);
}
