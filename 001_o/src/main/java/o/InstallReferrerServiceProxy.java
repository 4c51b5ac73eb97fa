package o;

import android.os.IBinder;

/** Calls an {@link InstallReferrerService} in another process through its binder. */
final class InstallReferrerServiceProxy implements InstallReferrerService {
    private final IBinder remote;

    InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
