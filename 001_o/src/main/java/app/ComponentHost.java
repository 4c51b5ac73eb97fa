package app;

import android.content.Context;

/**
 * The measurement components' host: hands them the app's context and counts them as they
 * register and as they finish initializing.
 */
public class ComponentHost {
    private final Context context;
    private int registered;
    private int initialized;

    public ComponentHost(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** Called by each component as it is made. */
    public final synchronized void registerComponent(Object component) {
        androidx.appcompat.R.RemoteActionCompatParcelizer(component);
        registered++;
    }

    /** Called by each component once its initialization is done. */
    public final synchronized void onComponentInitialized() {
        initialized++;
    }

    /** Whether every registered component has finished initializing. */
    public final synchronized boolean allComponentsInitialized() {
        return initialized == registered;
    }
}
