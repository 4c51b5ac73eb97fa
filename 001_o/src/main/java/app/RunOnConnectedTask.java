/*
 * Runnable run after a remote service connection arrives, which clears the connector's connecting
 * flag and hands the service to the client while holding the connector's lock.
 */
package app;

final class RunOnConnectedTask implements Runnable {
    private final ServiceConnector connection;
    private final RemoteService service;


    RunOnConnectedTask(ServiceConnector connection, RemoteService service) {
        this.connection = connection;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locking the connector keeps the flag reset and the connected check together, so that
        // code locking the same connector sees both at once.
        synchronized (this.connection) {
            ServiceConnector.setConnecting(this.connection, false);
            // Only attach the service if the client is not connected yet
            if (!this.connection.client.isConnected()) {
                this.connection.client.getHost().infoLog().log("Connected to remote service");
                this.connection.client.attachService(this.service);
            }
        }
    }
}
