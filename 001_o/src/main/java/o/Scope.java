/*
 * Wraps an IBinder so that equality and hashing follow the binder. Two wrappers of the same binder
 * therefore compare equal and hash alike.
 */
package o;

import android.os.IBinder;

class Scope implements getAppInstallationList.RemoteInterface {
    private final IBinder binder;

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).binder.equals(this.binder);
    }

    @Override
    public int hashCode() {
        return this.binder.hashCode();
    }

    Scope(IBinder binder) {
        this.binder = binder;
    }
}
