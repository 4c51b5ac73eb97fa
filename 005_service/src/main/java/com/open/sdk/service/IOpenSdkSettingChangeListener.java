/*
 * Defines a Binder interface with one call, onLightStatusChange(boolean), and the Stub and Proxy
 * that carry it between processes. asInterface gives a caller either the local Stub or a Proxy
 * around a remote IBinder. The Proxy writes the interface token and the flag as 1 or 0, makes a
 * blocking transact and rethrows any exception the other side reported. On the receiving side,
 * onTransact checks the token, turns the int back into a boolean and calls the implementing
 * subclass.
 */
package com.open.sdk.service;

public interface IOpenSdkSettingChangeListener extends android.os.IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements
			IOpenSdkSettingChangeListener {
		private static final java.lang.String DESCRIPTOR = "com.open.sdk.service.IOpenSdkSettingChangeListener";

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.open.sdk.service.IOpenSdkSettingChangeListener
		 * interface, generating a proxy if needed.
		 */
		public static com.open.sdk.service.IOpenSdkSettingChangeListener asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the same process this finds the Stub itself, so calls skip parceling and run
			// directly on the caller's thread.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.open.sdk.service.IOpenSdkSettingChangeListener))) {
				return ((com.open.sdk.service.IOpenSdkSettingChangeListener) iin);
			}
			return new com.open.sdk.service.IOpenSdkSettingChangeListener.Stub.Proxy(
					obj);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onLightStatusChange: {
				// Throws SecurityException if the token the Proxy wrote names a different
				// interface.
				data.enforceInterface(DESCRIPTOR);
				// Any nonzero int counts as true.
				boolean aBoolean = data.readInt() != 0;
				this.onLightStatusChange(aBoolean);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements
				com.open.sdk.service.IOpenSdkSettingChangeListener {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onLightStatusChange(boolean alightOpen)
					throws android.os.RemoteException {
				// The value 1 equals IBinder.FIRST_CALL_TRANSACTION, the code the Stub switches
				// on, and the two must stay equal for the call to be dispatched.
				final int TRANSACTION_onLightStatusChange = 1;	
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt((alightOpen) ? (1) : (0));
					mRemote.transact(TRANSACTION_onLightStatusChange, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Recycled in finally so both pooled parcels go back even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		static final int TRANSACTION_onLightStatusChange = (android.os.IBinder.FIRST_CALL_TRANSACTION);
	}

	 void onLightStatusChange(boolean alightOpen) throws android.os.RemoteException;

}
