package o;

/**
 * Told when a task completes, however it ended (the listener a task keeps until it settles).
 */
public interface setChargerConnectionSoundEnabledState<TResult> {
    void onComplete(AsyncResult<TResult> task);
}
