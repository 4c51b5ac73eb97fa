package app;

import android.os.Handler;
import android.os.Looper;

/** Loads the main dispatcher once (the coroutine library's main dispatcher loader). */
@ClassInfo
public final class MainDispatchers {
    private static MainDispatcher main;

    private MainDispatchers() {
    }

    /** The main looper's dispatcher, or a {@link MissingMainDispatcher} when there is no main looper. */
    public static synchronized MainDispatcher getMain() {
        if (main == null) {
            Looper looper = Looper.getMainLooper();
            main = looper != null ? new MainDispatcher(new Handler(looper))
                    : new MissingMainDispatcher(new IllegalStateException("Looper.getMainLooper() is null"));
        }
        return main;
    }
}
