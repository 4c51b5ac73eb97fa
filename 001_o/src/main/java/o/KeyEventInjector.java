package o;

import android.content.Context;

/**
 * One of the per-process holders the application creates at start-up and hands out through its
 * static getter; it keeps the context it was made with.
 */
public final class KeyEventInjector {
    private final Context context;

    public KeyEventInjector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
