package o;

/** Another name the support screen uses for {@link ResultCallback}: onFinished(success). */
public interface ProgressListener extends ResultCallback {

    void onFinished(boolean success);

    @Override
    default void onResult(boolean success) {
        onFinished(success);
    }
}
