/*
 * Declares a Binder interface through which a client obtains fifteen sub-interfaces (audio,
 * Bluetooth, display, network, settings, TV, Wi-Fi, source, picture and others) from one service
 * object. The nested Stub runs in the serving process: onTransact maps each incoming transaction
 * code to one getter and writes the returned object back as a binder. The nested Proxy runs in the
 * calling process: each getter writes the interface token, sends its code, and turns the reply
 * binder into a typed interface. Proxy and Stub must agree on the descriptor string, on each code,
 * and on the reply layout (exception header first, then one binder).
 */
package com.galtalin.main.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * None of the getters takes arguments, and each returns another Binder-capable interface rather
 * than plain data. A caller therefore gets back a handle whose further calls also cross the
 * process boundary when the service lives elsewhere.
 */
public interface IKtcService extends IInterface
{
    /**
     * On the remote path, a null return from the service side arrives as a null binder in the
     * reply. What the client then receives depends on the sub-interface's own Stub.asInterface.
     */
    IKtcAudio getKtcAudio()//Returns KtcAudio interface
    throws RemoteException;
    IKtcBluetooth getKtcBlueTooth()//Returns KtcBlueTooth interface
    throws RemoteException;
    IKtcDisplay getKtcDisplay()//Return to KtcDisplay interface
    throws RemoteException;
    IKtcNet getKtcNet()//Return to KtcNet interface
    throws RemoteException;
    IKtcSettings getKtcSettings()//Return to KtcSettings interface
    throws RemoteException;
    IKtcTv getKtcTv()//Return to Tv interface
    throws RemoteException;
    IKtcWifi getKtcWifi()//Return to KtcWifi interface
    throws RemoteException;
    IKtcSource getKtcSource()//return to KtcSource interface
    throws RemoteException;
    IKtcPicture getKtcPicture()//返回KtcPicture接口
    throws RemoteException;
    IOckersSettings getOckersSettings()//返回OCKERS接口
    throws RemoteException;
    IKtcVoice getKtcVoice()//Returns KtcVoice interface (Android 9)
    throws RemoteException;
    IKtcTouch getKtcTouch()//Returns KtcTouch interface (Android 9)
    throws RemoteException;
    IKtcCamera getKtcCamera()//Returns KtcCamera interface (Android 9)
    throws RemoteException;
    IKtcEbSw getKtcEbSw()//Returns KtcEbSw interface (Android 9)
    throws RemoteException;
    IKtcHardwareUpdate getKtcHardwareUpdate()//Returns KtcHardwareUpdate interface (Android 9)
    throws RemoteException;
    /**
     * Service code extends Stub and implements the fifteen getters; Binder delivers incoming calls
     * to onTransact, which dispatches them to those implementations.
     */
    public static abstract class Stub extends Binder
            implements IKtcService
    {
        /**
         * Proxy writes this name as the interface token and onTransact checks it with
         * enforceInterface, so Proxy's string literals must stay identical to it or every call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.galtalin.main.service.IKtcService";
        /**
         * Codes 1 to 15 name the calls on the wire. onTransact matches them as literal case
         * labels, not through these constants, so a changed constant must also be changed in its
         * case label.
         */
        static final int TRANSACTION_getKtcAudio = 1;
        static final int TRANSACTION_getKtcBlueTooth = 2;
        static final int TRANSACTION_getKtcDisplay = 3;
        static final int TRANSACTION_getKtcNet = 4;
        static final int TRANSACTION_getKtcSettings = 5;
        static final int TRANSACTION_getKtcTv = 6;
        static final int TRANSACTION_getKtcWifi = 7;
        static final int TRANSACTION_getKtcSource = 8;
        static final int TRANSACTION_getKtcPicture = 9;
        static final int TRANSACTION_getOckersSettings = 10;
        static final int TRANSACTION_getKtcVoice = 11;
        static final int TRANSACTION_getKtcTouch = 12;
        static final int TRANSACTION_getKtcCamera = 13;
        static final int TRANSACTION_getKtcEbSw = 14;
        static final int TRANSACTION_getKtcHardwareUpdate = 15;
        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it when the caller is in the same process.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * Turns a binder received from bindService or similar into an IKtcService. A null binder
         * yields null.
         */
        public static IKtcService asInterface(IBinder obj)
        {
            IKtcService service = null;
            // The empty branch leaves service as null, so a null binder is returned as null rather
            // than wrapped.
            if (obj == null) { }
            else
            {
                // This lookup returns the object registered by attachInterface only when the Stub
                // lives in this process. In that case calls go straight to the implementation with
                // no Parcel marshalling.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // The instanceof test guards against a local object registered under the same
                // descriptor that does not implement this interface; such a binder falls through
                // to a Proxy.
                if ((iin != null) && ((iin instanceof IKtcService))) {
                    service = (IKtcService)iin;
                }else {
                    // A remote binder, or one whose local interface does not match, gets a new
                    // Proxy on each call; no Proxy is cached.
                    service = new Proxy(obj);
                }
            }
            return service;
        }
        /**
         * The Stub is itself the Binder, so it hands back this; Proxy instead returns the remote
         * binder it wraps.
         */
        public IBinder asBinder()
        {
            return this;
        }
        /**
         * Returns true when the code was handled here and the reply is filled in; otherwise it
         * returns whatever Binder's own handling returns. The data parcel carries only the
         * interface token, because no getter takes arguments.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            boolean flag = false;
            // Java matches case labels regardless of their order, so the default written first
            // still only runs for codes not listed below.
            switch (code)
            {
                // Codes not handled here, including any code outside 1 to 15 and the descriptor
                // query below, go to Binder's base handling.
                default:
                    flag = super.onTransact(code, data, reply, flags);
                    break;
                // Example, audio: a Proxy sends code 1 with the token; the token is checked, the
                // service's getKtcAudio runs, and the reply holds the no-exception header followed
                // by the audio binder or null.
                case 1:
                    // Throws if the caller's token differs from DESCRIPTOR, so a parcel meant for
                    // another interface never reaches the getter.
                    data.enforceInterface(DESCRIPTOR);
                    IKtcAudio ktcAudio = getKtcAudio();
                    // The no-exception header is written before the binder because the Proxy reads
                    // the header with readException before reading the binder. Swapping the order
                    // would make the client misread the reply.
                    reply.writeNoException();
                    // Only the binder of the returned object is sent; a null result becomes a null
                    // binder instead of a NullPointerException on asBinder.
                    reply.writeStrongBinder(ktcAudio != null ? ktcAudio.asBinder() : null);
                    // Setting flag tells Binder the call was handled and the reply is complete.
                    flag = true;
                    break;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcBluetooth ktcBluetooth = getKtcBlueTooth();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcBluetooth != null ? ktcBluetooth.asBinder() : null);
                    flag = true;
                    break;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcDisplay ktcDisplay = getKtcDisplay();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcDisplay != null ? ktcDisplay.asBinder() : null);
                    flag = true;
                    break;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcNet ktcNet = getKtcNet();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcNet != null ? ktcNet.asBinder() : null);
                    flag = true;
                    break;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcSettings ktcSettings = getKtcSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcSettings != null ? ktcSettings.asBinder() : null);
                    flag = true;
                    break;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcTv ktcTv = getKtcTv();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcTv != null ? ktcTv.asBinder() : null);
                    flag = true;
                    break;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcWifi ktcWifi = getKtcWifi();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcWifi != null ? ktcWifi.asBinder() : null);
                    flag = true;
                    break;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcSource ktcSource = getKtcSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcSource != null ? ktcSource.asBinder() : null);
                    flag = true;
                    break;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcPicture ktcPicture = getKtcPicture();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcPicture != null ? ktcPicture.asBinder() : null);
                    flag = true;
                    break;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    IOckersSettings ockersSettings = getOckersSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder(ockersSettings != null ? ockersSettings.asBinder() : null);
                    flag = true;
                    break;
                // Codes 11 to 15 follow the same token check, header and binder layout as codes 1
                // to 10, so an older client that never sends them is unaffected.
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcVoice ktcVoice = getKtcVoice();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcVoice != null ? ktcVoice.asBinder() : null);
                    flag = true;
                    break;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcTouch ktcTouch = getKtcTouch();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcTouch != null ? ktcTouch.asBinder() : null);
                    flag = true;
                    break;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcCamera ktcCamera = getKtcCamera();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcCamera != null ? ktcCamera.asBinder() : null);
                    flag = true;
                    break;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcEbSw ktcEbSw = getKtcEbSw();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcEbSw != null ? ktcEbSw.asBinder() : null);
                    flag = true;
                    break;
                // Code 15 is the last getter code; a new getter needs its own constant, case label
                // here, Proxy method and interface method, all with the same number.
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    IKtcHardwareUpdate ktcHardwareUpdate = getKtcHardwareUpdate();
                    reply.writeNoException();
                    reply.writeStrongBinder(ktcHardwareUpdate != null ? ktcHardwareUpdate.asBinder() : null);
                    flag = true;
                    break;
                // For this code the reply is only the descriptor string: there is no token check
                // and no no-exception header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    flag = true;
                    break;
            }
            // flag stays false only if Binder's base handling returned false for an unknown code.
            return flag;
        }
        /**
         * Client-side implementation. Each getter packs a request, sends it through the wrapped
         * binder, and decodes the reply. The Proxy holds no other state, so several threads may
         * share one.
         */
        private static class Proxy
                implements IKtcService
        {
            /**
             * The remote service binder; it is set once in the constructor and used for every
             * transaction.
             */
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }
            /**
             * Returns the wrapped remote binder, so passing a Proxy onward sends the service's
             * binder and not a new object.
             */
            public IBinder asBinder()
            {
                return this.mRemote;
            }
            /**
             * Not part of IKtcService; it repeats the descriptor as a literal that must stay equal
             * to Stub.DESCRIPTOR.
             */
            public String getInterfaceDescriptor()
            {
                return "com.galtalin.main.service.IKtcService";
            }
            /**
             * All the Proxy getters share this shape and differ only in code and result type.
             * Example: getKtcAudio sends code 1, blocks until the service replies, then wraps the
             * returned binder.
             */
            public IKtcAudio getKtcAudio()
                    throws RemoteException
            {
                // Parcels come from a shared pool and are returned to it in the finally block, so
                // each one is used only for this single call.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    // The token must be the first thing in the data parcel, because the receiving
                    // side checks it with enforceInterface before reading anything else.
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    // Flags 0 makes this a two-way call, so the thread blocks until the service
                    // writes the reply. Failure of the transport throws RemoteException from here.
                    this.mRemote.transact(Stub.TRANSACTION_getKtcAudio, _data, _reply, 0);
                    // Reads the header the service wrote with writeNoException. If the service
                    // side recorded an exception instead, it is rethrown here and no binder is
                    // read.
                    _reply.readException();
                    // The sub-interface's own asInterface decides whether the binder is used
                    // locally or wrapped in that interface's proxy.
                    IKtcAudio ktcAudio = IKtcAudio.Stub.asInterface(_reply.readStrongBinder());
                    return ktcAudio;
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws. A recycled parcel must not be touched again.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcBluetooth getKtcBlueTooth()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcBlueTooth, _data, _reply, 0);
                    _reply.readException();
                    IKtcBluetooth ktcBluetooth = IKtcBluetooth.Stub.asInterface(_reply.readStrongBinder());
                    return ktcBluetooth;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcDisplay getKtcDisplay() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcDisplay, _data, _reply, 0);
                    _reply.readException();
                    IKtcDisplay ktcDisplay = IKtcDisplay.Stub.asInterface(_reply.readStrongBinder());
                    return ktcDisplay;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcNet getKtcNet() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcNet, _data, _reply, 0);
                    _reply.readException();
                    IKtcNet ktcNet = IKtcNet.Stub.asInterface(_reply.readStrongBinder());
                    return ktcNet;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcSettings getKtcSettings() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcSettings, _data, _reply, 0);
                    _reply.readException();
                    IKtcSettings ktcSettings = IKtcSettings.Stub.asInterface(_reply.readStrongBinder());
                    return ktcSettings;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcTv getKtcTv() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcTv, _data, _reply, 0);
                    _reply.readException();
                    IKtcTv ktcTv = IKtcTv.Stub.asInterface(_reply.readStrongBinder());
                    return ktcTv;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcWifi getKtcWifi() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcWifi, _data, _reply, 0);
                    _reply.readException();
                    IKtcWifi ktcWifi = IKtcWifi.Stub.asInterface(_reply.readStrongBinder());
                    return ktcWifi;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcSource getKtcSource() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcSource, _data, _reply, 0);
                    _reply.readException();
                    IKtcSource ktcSource = IKtcSource.Stub.asInterface(_reply.readStrongBinder());
                    return ktcSource;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public IKtcPicture getKtcPicture() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcPicture, _data, _reply, 0);
                    _reply.readException();
                    IKtcPicture ktcPicture = IKtcPicture.Stub.asInterface(_reply.readStrongBinder());
                    return ktcPicture;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same request and reply layout as the Ktc getters, using code 10.
             */
            @Override
            public IOckersSettings getOckersSettings() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getOckersSettings, _data, _reply, 0);
                    _reply.readException();
                    IOckersSettings ockersSettings = IOckersSettings.Stub.asInterface(_reply.readStrongBinder());
                    return ockersSettings;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * Code 11; a service that does not handle it sends the call to Binder's base handling,
             * which makes it unhandled rather than dispatching it here.
             */
            @Override
            public IKtcVoice getKtcVoice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcVoice, _data, _reply, 0);
                    _reply.readException();
                    IKtcVoice ktcVoice = IKtcVoice.Stub.asInterface(_reply.readStrongBinder());
                    return ktcVoice;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IKtcTouch getKtcTouch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcTouch, _data, _reply, 0);
                    _reply.readException();
                    IKtcTouch ktcTouch = IKtcTouch.Stub.asInterface(_reply.readStrongBinder());
                    return ktcTouch;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IKtcCamera getKtcCamera() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcCamera, _data, _reply, 0);
                    _reply.readException();
                    IKtcCamera ktcCamera = IKtcCamera.Stub.asInterface(_reply.readStrongBinder());
                    return ktcCamera;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public IKtcEbSw getKtcEbSw() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcEbSw, _data, _reply, 0);
                    _reply.readException();
                    IKtcEbSw ktcEbSw = IKtcEbSw.Stub.asInterface(_reply.readStrongBinder());
                    return ktcEbSw;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * The last getter, code 15; its token, code and reply reading must stay in step with
             * case 15 in onTransact.
             */
            @Override
            public IKtcHardwareUpdate getKtcHardwareUpdate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.galtalin.main.service.IKtcService");
                    this.mRemote.transact(Stub.TRANSACTION_getKtcHardwareUpdate, _data, _reply, 0);
                    _reply.readException();
                    // As in every getter, the reply is read in the same order the service wrote
                    // it: the exception header first, then exactly one binder.
                    IKtcHardwareUpdate ktcHardwareUpdate = IKtcHardwareUpdate.Stub.asInterface(_reply.readStrongBinder());
                    return ktcHardwareUpdate;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
