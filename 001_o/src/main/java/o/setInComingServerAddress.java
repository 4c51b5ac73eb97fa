package o;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds services for the shared bindings; reason names the client, for tracing.
 */
final class setInComingServerAddress {
    private static final setInComingServerAddress INSTANCE = new setInComingServerAddress();

    static setInComingServerAddress getInstance() {
        return INSTANCE;
    }

    final boolean bindService(Context context, String reason, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    final void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
