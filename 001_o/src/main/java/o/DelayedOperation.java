/*
 * Remote task tied to a host that, when executed, submits its stored long value to the host's
 * service.
 */
package o;

import android.os.RemoteException;

final class DelayedOperation extends HostAuth.RemoteTask {
    private final HostAuth host;
    private final long value;

    DelayedOperation(HostAuth host, long value) {
        // Binds the inner RemoteTask superclass to this host instance.
        host.super();
        this.host = host;
        this.value = value;
    }

    @Override
    final void execute() throws RemoteException {
        this.host.service.submit(this.value);
    }
}
