/*
 * Binder interface for a voice-change listener: Stub unpacks incoming transactions and calls the
 * two abstract methods, while Proxy packs the same calls into parcels for a remote binder. Both
 * sides must share the descriptor string and transaction codes 1 and 2, or calls fail the
 * interface check or fall through to Binder defaults.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface renewUserCertificate extends IInterface {
	void onVoiceChanged(int x) throws RemoteException;
	void read(boolean b) throws RemoteException;

	abstract class Stub extends Binder implements renewUserCertificate {
		public Stub() {
			attachInterface(this, "com.open.sdk.service.IOpenSdkVoiceChangeListener");
		}

		/**
		 * Returns the local object when the binder lives in this process and implements the
		 * interface, a Proxy otherwise, and null for a null binder.
		 */
		public static renewUserCertificate asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.open.sdk.service.IOpenSdkVoiceChangeListener");
			if (queryLocalInterface == null || !(queryLocalInterface instanceof renewUserCertificate)) {
				return new Proxy(iBinder);
			}
			return (renewUserCertificate) queryLocalInterface;
		}

		@Override // android.os.IInterface
		public IBinder asBinder() {
			return this;
		}

		@Override // android.os.Binder
		public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
			// Each code first checks the caller's interface token; a mismatch throws
			// SecurityException before any method runs.
			if (i == 1) {
				parcel.enforceInterface("com.open.sdk.service.IOpenSdkVoiceChangeListener");
				onVoiceChanged(parcel.readInt());
				parcel2.writeNoException();
				return true;
			} else if (i == 2) {
				parcel.enforceInterface("com.open.sdk.service.IOpenSdkVoiceChangeListener");
				// The boolean travels as an int, with any nonzero value read as true.
				read(parcel.readInt() != 0);
				parcel2.writeNoException();
				return true;
			} else if (i != 1598968902) {
				return super.onTransact(i, parcel, parcel2, flags);
			} else {
				// INTERFACE_TRANSACTION: reply with the descriptor
				parcel2.writeString("com.open.sdk.service.IOpenSdkVoiceChangeListener");
				return true;
			}
		}

		static final class Proxy implements renewUserCertificate {
			private IBinder remote;

			Proxy(IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override // android.os.IInterface
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onVoiceChanged(int i) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.open.sdk.service.IOpenSdkVoiceChangeListener");
					obtain.writeInt(i);
					// Flags 0 makes a blocking two-way call; readException rethrows any exception
					// the remote method reported.
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override // o.renewUserCertificate
			public final void read(boolean z) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.open.sdk.service.IOpenSdkVoiceChangeListener");
					obtain.writeInt(z ? 1 : 0);
					this.remote.transact(2, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
