package internal;

import android.content.Context;

import app.ComponentHost;

/**
 * A measurement component living in a {@link ComponentHost}: registers with the host when made,
 * and tells it when its one initialization is done.
 */
abstract class HostedComponent {
    protected final ComponentHost host;
    private boolean initialized;

    HostedComponent(ComponentHost host) {
        this.host = androidx.appcompat.R.RemoteActionCompatParcelizer(host);
        host.registerComponent(this);
    }

    /** The component's own setup. */
    protected abstract boolean onInitialize();

    protected final Context getContext() {
        return host.getContext();
    }

    final boolean isInitialized() {
        return initialized;
    }

    protected final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        host.onComponentInitialized();
        initialized = true;
    }
}
