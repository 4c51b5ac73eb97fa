// Stand-in for the board vendor's AIDL interface of the custom SDK service behind the
// "customOpenSdk" system service (no registry serves it): launcher customisation flags, the admin
// package and the policy state. Arguments and results go over the parcel as plain values.
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface ICustomSdkService extends IInterface {

    void registerCallback(ISdkStateCallback callback) throws RemoteException;

    boolean isIconEnabled() throws RemoteException;

    boolean setEnabledFlag(boolean enabled) throws RemoteException;

    boolean isTitleSet() throws RemoteException;

    boolean isPaddingSet() throws RemoteException;

    boolean setFlag(boolean set) throws RemoteException;

    Map<String, String> getAttributes() throws RemoteException;

    Map<String, String> getStringMap() throws RemoteException;

    Map<String, Integer> getDrawables() throws RemoteException;

    boolean isActive() throws RemoteException;

    boolean setActive(boolean active) throws RemoteException;

    String getVersion() throws RemoteException;

    String getApiVersion() throws RemoteException;

    void setPackageName(String packageName) throws RemoteException;

    String getAdminPackage() throws RemoteException;

    void setAdminPackage(String packageName) throws RemoteException;

    boolean isRemovable() throws RemoteException;

    void setRemovable(boolean removable) throws RemoteException;

    int getPolicyState() throws RemoteException;

    void setPolicyState(int state) throws RemoteException;

    boolean setEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements ICustomSdkService {
        private static final String DESCRIPTOR = "o.ICustomSdkService";
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isIconEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setEnabledFlag = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isTitleSet = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isPaddingSet = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setFlag = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getAttributes = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getStringMap = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getDrawables = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_isActive = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setActive = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getApiVersion = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_setPackageName = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getAdminPackage = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setAdminPackage = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isRemovable = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setRemovable = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getPolicyState = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_setPolicyState = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_setEnabled = IBinder.FIRST_CALL_TRANSACTION + 20;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICustomSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICustomSdkService ? (ICustomSdkService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_setEnabled) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Object arg = data.dataAvail() > 0 ? data.readValue(getClass().getClassLoader()) : null;
            Object result = null;
            switch (code) {
                case TRANSACTION_registerCallback:
                    registerCallback(ISdkStateCallback.Stub.asInterface((IBinder) arg));
                    break;
                case TRANSACTION_isIconEnabled:
                    result = isIconEnabled();
                    break;
                case TRANSACTION_setEnabledFlag:
                    result = setEnabledFlag((Boolean) arg);
                    break;
                case TRANSACTION_isTitleSet:
                    result = isTitleSet();
                    break;
                case TRANSACTION_isPaddingSet:
                    result = isPaddingSet();
                    break;
                case TRANSACTION_setFlag:
                    result = setFlag((Boolean) arg);
                    break;
                case TRANSACTION_getAttributes:
                    result = getAttributes();
                    break;
                case TRANSACTION_getStringMap:
                    result = getStringMap();
                    break;
                case TRANSACTION_getDrawables:
                    result = getDrawables();
                    break;
                case TRANSACTION_isActive:
                    result = isActive();
                    break;
                case TRANSACTION_setActive:
                    result = setActive((Boolean) arg);
                    break;
                case TRANSACTION_getVersion:
                    result = getVersion();
                    break;
                case TRANSACTION_getApiVersion:
                    result = getApiVersion();
                    break;
                case TRANSACTION_setPackageName:
                    setPackageName((String) arg);
                    break;
                case TRANSACTION_getAdminPackage:
                    result = getAdminPackage();
                    break;
                case TRANSACTION_setAdminPackage:
                    setAdminPackage((String) arg);
                    break;
                case TRANSACTION_isRemovable:
                    result = isRemovable();
                    break;
                case TRANSACTION_setRemovable:
                    setRemovable((Boolean) arg);
                    break;
                case TRANSACTION_getPolicyState:
                    result = getPolicyState();
                    break;
                case TRANSACTION_setPolicyState:
                    setPolicyState((Integer) arg);
                    break;
                default:
                    result = setEnabled((Boolean) arg);
                    break;
            }
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        }

        private static class Proxy implements ICustomSdkService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** One call: the single argument (if any) goes out as a value, the result comes back as one. */
            private Object call(int code, boolean hasArg, Object arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasArg) {
                        data.writeValue(arg);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readValue(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(ISdkStateCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, true, callback != null ? callback.asBinder() : null);
            }

            @Override
            public boolean isIconEnabled() throws RemoteException {
                return (Boolean) call(TRANSACTION_isIconEnabled, false, null);
            }

            @Override
            public boolean setEnabledFlag(boolean enabled) throws RemoteException {
                return (Boolean) call(TRANSACTION_setEnabledFlag, true, enabled);
            }

            @Override
            public boolean isTitleSet() throws RemoteException {
                return (Boolean) call(TRANSACTION_isTitleSet, false, null);
            }

            @Override
            public boolean isPaddingSet() throws RemoteException {
                return (Boolean) call(TRANSACTION_isPaddingSet, false, null);
            }

            @Override
            public boolean setFlag(boolean set) throws RemoteException {
                return (Boolean) call(TRANSACTION_setFlag, true, set);
            }

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, String> getAttributes() throws RemoteException {
                return (Map<String, String>) call(TRANSACTION_getAttributes, false, null);
            }

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, String> getStringMap() throws RemoteException {
                return (Map<String, String>) call(TRANSACTION_getStringMap, false, null);
            }

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, Integer> getDrawables() throws RemoteException {
                return (Map<String, Integer>) call(TRANSACTION_getDrawables, false, null);
            }

            @Override
            public boolean isActive() throws RemoteException {
                return (Boolean) call(TRANSACTION_isActive, false, null);
            }

            @Override
            public boolean setActive(boolean active) throws RemoteException {
                return (Boolean) call(TRANSACTION_setActive, true, active);
            }

            @Override
            public String getVersion() throws RemoteException {
                return (String) call(TRANSACTION_getVersion, false, null);
            }

            @Override
            public String getApiVersion() throws RemoteException {
                return (String) call(TRANSACTION_getApiVersion, false, null);
            }

            @Override
            public void setPackageName(String packageName) throws RemoteException {
                call(TRANSACTION_setPackageName, true, packageName);
            }

            @Override
            public String getAdminPackage() throws RemoteException {
                return (String) call(TRANSACTION_getAdminPackage, false, null);
            }

            @Override
            public void setAdminPackage(String packageName) throws RemoteException {
                call(TRANSACTION_setAdminPackage, true, packageName);
            }

            @Override
            public boolean isRemovable() throws RemoteException {
                return (Boolean) call(TRANSACTION_isRemovable, false, null);
            }

            @Override
            public void setRemovable(boolean removable) throws RemoteException {
                call(TRANSACTION_setRemovable, true, removable);
            }

            @Override
            public int getPolicyState() throws RemoteException {
                return (Integer) call(TRANSACTION_getPolicyState, false, null);
            }

            @Override
            public void setPolicyState(int state) throws RemoteException {
                call(TRANSACTION_setPolicyState, true, state);
            }

            @Override
            public boolean setEnabled(boolean enabled) throws RemoteException {
                return (Boolean) call(TRANSACTION_setEnabled, true, enabled);
            }
        }
    }
}
