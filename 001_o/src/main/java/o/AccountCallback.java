package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * The shared bindings, one per service target. Its handler ends a bind that does not connect in
 * time (message 1) and unbinds a target a while after its last client left (message 0).
 */
final class AccountCallback extends removeAccountsFromAdditionWhiteList implements Handler.Callback {
    private static final long BIND_TIMEOUT_MILLIS = 5000L;
    private static final long UNBIND_DELAY_MILLIS = 300000L;

    final Object lock = new Object();
    final Context context;
    final Handler handler;
    final setInComingServerAddress connectionTracker;
    private final HashMap<ServiceKey, deleteAccount> bindings = new HashMap<>();
    private final long bindTimeoutMillis;
    private final long unbindDelayMillis;

    AccountCallback(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper(), this);
        this.connectionTracker = setInComingServerAddress.getInstance();
        this.bindTimeoutMillis = BIND_TIMEOUT_MILLIS;
        this.unbindDelayMillis = UNBIND_DELAY_MILLIS;
    }

    static long getBindTimeout(AccountCallback callback) {
        return callback.bindTimeoutMillis;
    }

    @Override
    final boolean bindService(ServiceKey target, ServiceConnection connection, String reason) {
        synchronized (lock) {
            deleteAccount binding = bindings.get(target);
            if (binding == null) {
                binding = new deleteAccount(this, target);
                binding.addConnection(connection, reason);
                binding.bind(reason);
                bindings.put(target, binding);
            } else {
                // A pending unbind of an idle binding is called off.
                handler.removeMessages(0, target);
                if (binding.hasConnection(connection)) {
                    throw new IllegalStateException("Trying to bind a connection that was already bound. config=" + target);
                }
                binding.addConnection(connection, reason);
                int state = binding.getState();
                if (state == 1) {
                    connection.onServiceConnected(binding.getComponentName(), binding.getBinder());
                } else if (state == 2) {
                    binding.bind(reason);
                }
            }
            return binding.isBound();
        }
    }

    @Override
    final void unbindService(ServiceKey target, ServiceConnection connection, String reason) {
        synchronized (lock) {
            deleteAccount binding = bindings.get(target);
            if (binding == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + target);
            }
            if (!binding.hasConnection(connection)) {
                throw new IllegalStateException("Trying to unbind a connection that was not bound before. config=" + target);
            }
            binding.removeConnection(connection, reason);
            if (binding.hasNoConnections()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, target), unbindDelayMillis);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                synchronized (lock) {
                    ServiceKey target = (ServiceKey) message.obj;
                    deleteAccount binding = bindings.get(target);
                    if (binding != null && binding.hasNoConnections()) {
                        if (binding.isBound()) {
                            binding.unbind("GmsClientSupervisor");
                        }
                        bindings.remove(target);
                    }
                }
                return true;
            }
            case 1: {
                synchronized (lock) {
                    ServiceKey target = (ServiceKey) message.obj;
                    deleteAccount binding = bindings.get(target);
                    if (binding != null && binding.getState() == 3) {
                        // The bind timed out: the clients are told the service is gone.
                        ComponentName name = binding.getComponentName();
                        if (name == null) {
                            name = target.getComponentName();
                        }
                        if (name == null) {
                            name = new ComponentName(target.getPackageName(), "unknown");
                        }
                        binding.onServiceDisconnected(name);
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
