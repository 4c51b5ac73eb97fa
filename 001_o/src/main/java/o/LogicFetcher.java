package o;

import android.content.Context;

/** Fetches the logic settings through {@link LogicProfileUpdater} and tells the listener. */
public class LogicFetcher implements UpdateCallback {
    final Context context;
    private final LogicUpdateListener listener;

    public LogicFetcher(Context context, LogicUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetch() {
        new LogicProfileUpdater(context, this).requestUpdate();
    }

    @Override
    public void onUpdated() {
        listener.onLogicUpdated();
    }

    /** A failed fetch leaves the stored logic as it was. */
    @Override
    public void onFailed() {
        listener.onLogicUnchanged();
    }
}
