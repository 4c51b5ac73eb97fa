/*
 * Turns a binder for the install referrer service into an InstallReferrerService. A null binder
 * stays null, an in-process object registered under the service descriptor is returned as it is,
 * and any other binder is wrapped in InstallReferrerServiceProxy.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends BinderStub implements InstallReferrerService {
    public static InstallReferrerService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (iInterface instanceof InstallReferrerService) {
            return (InstallReferrerService) iInterface;
        }
        return new InstallReferrerServiceProxy(iBinder);
    }

    protected InstallReferrerStub() {
        super(null);
    }
}
