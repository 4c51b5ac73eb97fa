package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * An object handed across the binder to Play services' dynamite loader, wrapped as a binder
 * interface ("com.google.android.gms.dynamic.IObjectWrapper").
 */
public interface ObjectWrapper extends IInterface {

    abstract class Stub extends Binder implements ObjectWrapper {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, else a proxy of the remote one. */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final class Proxy extends o.setAcceptAllCertificates implements ObjectWrapper {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
