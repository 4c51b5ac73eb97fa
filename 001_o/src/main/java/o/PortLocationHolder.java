package o;

import android.content.Context;

/**
 * One of the per-process holders the application creates at start-up and hands out through its
 * static getter; it keeps the context it was made with.
 */
public final class PortLocationHolder {
    private final Context context;

    public PortLocationHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
