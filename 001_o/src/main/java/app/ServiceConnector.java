package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binds the client to the measurement service. The connected service is handed to the client on
 * the client's worker ({@link RunOnConnectedTask}); a bind in progress is not started twice.
 */
final class ServiceConnector implements ServiceConnection {
    final ServiceClient client;
    private boolean connecting;

    ServiceConnector(ServiceClient client) {
        this.client = client;
    }

    static void setConnecting(ServiceConnector connector, boolean connecting) {
        connector.connecting = connecting;
    }

    synchronized void connect(Context context, Intent intent) {
        if (connecting) {
            return;
        }
        connecting = true;
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            connecting = false;
            client.getHost().errorLog().log("Failed to bind to the remote service");
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(RemoteService.DESCRIPTOR);
        if (!(local instanceof RemoteService)) {
            synchronized (this) {
                connecting = false;
            }
            client.getHost().errorLog().log("Service connected without a RemoteService: " + name);
            return;
        }
        client.post(new RunOnConnectedTask(this, (RemoteService) local));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.getHost().infoLog().log("Service disconnected: " + name);
        client.post(client::detachService);
    }
}
