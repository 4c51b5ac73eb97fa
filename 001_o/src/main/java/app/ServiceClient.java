package app;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The measurement client's side of its connection to the measurement service. The send tasks run
 * on the worker and read {@link #service}, null while not connected; a connection left idle for
 * the given time after the last call is closed.
 */
public final class ServiceClient {
    private final Context context;
    private final ServiceLog host;
    private final ScheduledExecutorService worker;
    private final long idleTimeoutMillis;
    private final ServiceConnector connector;
    public volatile RemoteService service;
    private ScheduledFuture<?> idleDisconnect;

    public ServiceClient(Context context, ServiceLog host, ScheduledExecutorService worker, long idleTimeoutMillis) {
        this.context = context;
        this.host = host;
        this.worker = worker;
        this.idleTimeoutMillis = idleTimeoutMillis;
        this.connector = new ServiceConnector(this);
    }

    public ServiceLog getHost() {
        return host;
    }

    public Context getContext() {
        return context;
    }

    void post(Runnable task) {
        worker.execute(task);
    }

    /** Binds to the service the intent names, unless already connected. */
    public void connect(Intent intent) {
        if (!isConnected()) {
            connector.connect(context, intent);
        }
    }

    boolean isConnected() {
        return service != null;
    }

    void attachService(RemoteService remote) {
        service = remote;
        markActive();
    }

    void detachService() {
        service = null;
        cancelIdleDisconnect();
    }

    /** Restarts the idle time: the connection closes idleTimeoutMillis after the last call. */
    public synchronized void markActive() {
        cancelIdleDisconnect();
        idleDisconnect = worker.schedule(this::disconnect, idleTimeoutMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized void cancelIdleDisconnect() {
        if (idleDisconnect != null) {
            idleDisconnect.cancel(false);
            idleDisconnect = null;
        }
    }

    private void disconnect() {
        try {
            context.unbindService(connector);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // not bound (any more): nothing to unbind
        }
        service = null;
    }

    /** Sends the event with the request context; a null event sends nothing. */
    void dispatchEvent(RemoteService remote, EventPayload event, RequestContext context) {
        if (event == null) {
            return;
        }
        try {
            remote.sendEvent(event, context);
        } catch (android.os.RemoteException e) {
            host.errorLog().logException("Failed to send event to the service", e);
        }
    }
}
