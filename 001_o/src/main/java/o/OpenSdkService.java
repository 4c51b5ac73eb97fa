/*
 * Defines a Binder IPC contract with five getters, each of which hands back another Binder-backed
 * interface, together with the Stub and Proxy pair that carries it across processes. A client
 * turns a raw IBinder into an OpenSdkService through Stub.asInterface, which yields the local
 * object in the same process or a Proxy otherwise. Each Proxy getter writes the descriptor token,
 * sends a fixed transaction code and unwraps the returned binder the same way asInterface does. On
 * the service side, Stub.onTransact checks the token, calls the matching getter on the
 * implementing subclass and writes its binder back, so codes 1 to 5 must stay paired between the
 * two sides.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenSdkService extends IInterface {
    /**
     * Service-side base: a subclass implements the five getters, and this class dispatches
     * incoming transactions to them.
     */
    abstract class Stub extends Binder implements OpenSdkService {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on this same
            // binder return it, so asInterface in the same process skips the Proxy and calls
            // methods directly.
            attachInterface(this, "com.open.sdk.service.IOpenSdkService");
        }

        /**
         * Client-side implementation that turns each getter into a synchronous transact call on
         * the remote binder.
         */
        static final class Proxy implements OpenSdkService {
            private IBinder remote;

            Proxy(IBinder bn) {
                remote = bn;
            }

            @Override
            public final IBinder asBinder() {
                // Returning the wrapped binder means that passing this proxy back through a Parcel
                // sends the original remote object, not a new one.
                return remote;
            }

            @Override
            public final Source getSource() throws RemoteException {
                Source source;
                // Both parcels come from the shared pool and are recycled in the finally block, so
                // they go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that onTransact enforces, otherwise the
                    // service rejects the call.
                    data.writeInterfaceToken("com.open.sdk.service.IOpenSdkService");
                    // Code 1 selects getSource in onTransact; flag 0 makes the call wait for a
                    // reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply, before
                    // the binder is read.
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    // A null binder in the reply means the service returned no Source, so null is
                    // passed on.
                    if (binder == null) {
                        source = null;
                    } else {
                        // If the binder lives in this process, queryLocalInterface gives back the
                        // real object; otherwise the binder is wrapped in a Source proxy.
                        IInterface sbi =
                                binder.queryLocalInterface("com.open.sdk.service.IOpenSdkSource");
                        source = sbi != null && (sbi instanceof Source) ? (Source) sbi
                                : new Source.Stub.Proxy(binder);
                    }
                    return source;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Picture getPicture() throws RemoteException {
                Picture pictureWrapper;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.open.sdk.service.IOpenSdkService");
                    // Code 2 pairs with getPicture in onTransact; the unwrapping below follows
                    // getSource, using the picture descriptor.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        pictureWrapper = null;
                    } else {
                        IInterface sbi =
                                binder.queryLocalInterface("com.open.sdk.service.IOpenSdkPicture");
                        pictureWrapper = sbi != null && (sbi instanceof Picture) ? (Picture) sbi
                                : new Picture.Stub.Proxy(binder);
                    }
                    return pictureWrapper;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Voice getVoice() throws RemoteException {
                Voice voiceWrapper;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.open.sdk.service.IOpenSdkService");
                    // Code 3 pairs with getVoice and is handled like getSource.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        voiceWrapper = null;
                    } else {
                        IInterface sbi =
                                binder.queryLocalInterface("com.open.sdk.service.IOpenSdkVoice");
                        voiceWrapper = sbi != null && (sbi instanceof Voice) ? (Voice) sbi
                                : new Voice.Stub.Proxy(binder);
                    }
                    return voiceWrapper;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Settings getSettings() throws RemoteException {
                Settings settings;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.open.sdk.service.IOpenSdkService");
                    // Code 4 pairs with getSettings and is handled like getSource.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        settings = null;
                    } else {
                        IInterface sbi =
                                binder.queryLocalInterface("com.open.sdk.service.IOpenSdkSettings");
                        settings = sbi != null && (sbi instanceof Settings) ? (Settings) sbi
                                : new Settings.Stub.Proxy(binder);
                    }
                    return settings;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final MiddleSdk getMiddleSdk() throws RemoteException {
                MiddleSdk middleSdk;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.open.sdk.service.IOpenSdkService");
                    // Code 5 pairs with getMiddleSdk; the descriptor checked below is IMiddleSdk
                    // rather than an IOpenSdk name.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    if (binder == null) {
                        middleSdk = null;
                    } else {
                        IInterface sbi =
                                binder.queryLocalInterface("com.open.sdk.service.IMiddleSdk");
                        middleSdk = sbi != null && (sbi instanceof MiddleSdk) ? (MiddleSdk) sbi
                                : new MiddleSdk.Stub.Proxy(binder);
                    }
                    return middleSdk;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder gives null. A binder from this process that carries the descriptor is
         * returned as is, and any other binder gets a new Proxy on each call.
         */
        public static OpenSdkService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.open.sdk.service.IOpenSdkService");
            if (iInterface == null || !(iInterface instanceof OpenSdkService)) {
                return new Proxy(binder);
            }
            return (OpenSdkService) iInterface;
        }

        /**
         * Codes 1 to 5 each enforce the token, call the subclass's getter, mark success with
         * writeNoException and send back the result's binder or null; returning true tells Binder
         * the code was handled.
         */
        @Override
        public boolean onTransact(int what, Parcel data, Parcel reply, int flag)
                throws RemoteException {
            switch (what) {
                case 1: {
                    // Parcel.enforceInterface throws SecurityException when the caller's token
                    // differs, so the getter is never reached for a mismatched caller.
                    data.enforceInterface("com.open.sdk.service.IOpenSdkService");
                    Source _result = getSource();
                    reply.writeNoException();
                    // A null result is written as a null binder, which the Proxy turns back into
                    // null.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.open.sdk.service.IOpenSdkService");
                    Picture _result = getPicture();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.open.sdk.service.IOpenSdkService");
                    Voice _result = getVoice();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.open.sdk.service.IOpenSdkService");
                    Settings _result = getSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.open.sdk.service.IOpenSdkService");
                    MiddleSdk _result = getMiddleSdk();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                // interface descriptor query
                case 1598968902: {
                    // Replies with the descriptor string alone, with no exception header, unlike
                    // codes 1 to 5.
                    reply.writeString("com.open.sdk.service.IOpenSdkService");
                    return true;
                }
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(what, data, reply, flag);
            }
        }
    }

    /**
     * Each getter may return null, and across processes any of them can throw RemoteException.
     */
    Picture getPicture() throws RemoteException;

    Source getSource() throws RemoteException;

    Voice getVoice() throws RemoteException;

    Settings getSettings() throws RemoteException;

    MiddleSdk getMiddleSdk() throws RemoteException;
}
