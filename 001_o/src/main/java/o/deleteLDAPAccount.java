/*
 * Remote call that sets the service's enabled flag to the given value, or resets it when the value
 * is null, passing the inherited callback along.
 */
package o;

import android.os.RemoteException;

final class deleteLDAPAccount extends HostAuth.RemoteCall {
    private final HostAuth auth;
    private final Boolean enable;

    deleteLDAPAccount(HostAuth auth, Boolean enable) {
        // The inner superclass constructor needs auth as its enclosing instance.
        auth.super();
        this.auth = auth;
        this.enable = enable;
    }

    @Override
    final void execute() throws RemoteException {
        if (this.enable != null) {
            this.auth.service.setEnabled(this.enable, this.callback);
        } else {
            this.auth.service.resetEnabled(this.callback);
        }

    }
}
