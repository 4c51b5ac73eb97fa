/*
 * Tracks one service binding and forwards its connect and disconnect events to a set of registered
 * ServiceConnections. bind asks callback.connectionTracker to bind and posts message 1 for target
 * on callback.handler as a delayed timeout; connecting, disconnecting and unbind each remove it.
 * state goes from 2 to 3 on bind, to 1 once connected, and back to 2 on disconnect, unbind or a
 * refused bind. Both callbacks hold callback.lock while they update binder, componentName and
 * state and fan out the event.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

final class deleteAccount implements ServiceConnection {
    private final AccountCallback callback;
    private final removeAccountsFromAdditionWhiteList.ServiceKey target;
    /**
     * A HashSet, so adding the same connection twice registers it once and it receives each event
     * once.
     */
    private final Set<ServiceConnection> connections;
    private int state = 2;
    private boolean bound;
    private IBinder binder;
    private ComponentName componentName;

    public deleteAccount(AccountCallback callback, removeAccountsFromAdditionWhiteList.ServiceKey target) {
        this.callback = callback;
        this.target = target;
        connections = new HashSet<ServiceConnection>();
        state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (callback.lock) {
            callback.handler.removeMessages(1, target);
            this.binder = binder;
            this.componentName = componentName;
            // Each registered connection gets the same binder, which is also kept so getBinder can
            // serve connections added later.
            for (ServiceConnection connection : connections) {
                connection.onServiceConnected(componentName, binder);
            }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (callback.lock) {
            callback.handler.removeMessages(1, target);
            binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : connections) {
                connection.onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }

    public final void bind(String reason) {
        state = 3;
        bound = callback.connectionTracker.bindService(callback.context, reason, target.getBindIntent(callback.context), this, target.getBindFlags());
        if (bound) {
            // schedule a timeout in case the service never connects
            Message message = callback.handler.obtainMessage(1, target);
            callback.handler.sendMessageDelayed(message, AccountCallback.getBindTimeout(callback));
        } else {
            // Binding was refused: reset to 2 and unbind anyway, ignoring the
            // IllegalArgumentException unbindService throws for a connection it does not have
            // registered.
            state = 2;

            try {
                callback.connectionTracker.unbindService(callback.context, this);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public final void unbind(String reason) {
        // Removing the timeout first leaves no message 1 for target queued after the unbind.
        callback.handler.removeMessages(1, target);
        callback.connectionTracker.unbindService(callback.context, this);
        bound = false;
        state = 2;
    }

    public final void addConnection(ServiceConnection connection, String reason) {
        setInComingServerAddress share = callback.connectionTracker;
        Context context = callback.context;
        target.getBindIntent(callback.context);
        connections.add(connection);
    }

    public final void removeConnection(ServiceConnection connection, String reason) {
        setInComingServerAddress share = callback.connectionTracker;
        Context context = callback.context;
        connections.remove(connection);
    }

    public final boolean isBound() {
        return bound;
    }

    public final int getState() {
        return state;
    }

    public final boolean hasConnection(ServiceConnection connection) {
        return connections.contains(connection);
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }
}
