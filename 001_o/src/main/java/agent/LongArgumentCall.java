/*
 * A remote call that, when executed, submits its stored long id to the host connection's service.
 * A RemoteException from the service reaches the caller of execute.
 */
package agent;

import android.os.RemoteException;

final class LongArgumentCall extends RemoteServiceConnection.RemoteCall
{
    private final RemoteServiceConnection host;
    private final long id;
    
    LongArgumentCall(final RemoteServiceConnection host, final long n) {
        // The inner superclass needs an enclosing instance, and host provides it.
        host.super();
        this.host = host;
        this.id = n;
    }
    
    @Override
    final void execute() throws RemoteException {
        this.host.service.submit(this.id);
    }
}
