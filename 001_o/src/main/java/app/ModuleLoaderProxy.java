/*
 * Client-side Binder proxy for the loader interface named in the constructor. Each method packs
 * its arguments into a new parcel, sends it with a fixed transaction code through the inherited
 * transact, reads one result and recycles the reply. Codes 2 and 4 return a wrapped object, codes
 * 3 and 5 return an int, and code 6 takes no arguments. The remote side reads fields in the order
 * written, so argument order and codes must match it.
 */
package app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleLoaderProxy extends o.setAcceptAllCertificates implements ModuleLoader
{
	public ModuleLoaderProxy(IBinder binder)
	{
		super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
	}
	
	@Override
	public final ObjectWrapper loadModule(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException
	{
		Parcel data = newParcel();
		ParcelWriter.writeInterface(data, wrapper);
		data.writeString(moduleName);
		data.writeInt(version);
		Parcel reply = transact(2, data);
		ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		// The reply is recycled only after its result has been read, because reading from a
		// recycled parcel is invalid.
		reply.recycle();
		return result;
	}
	
	@Override
	public final int getModuleVersion(ObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException
	{
		Parcel data = newParcel();
		ParcelWriter.writeInterface(data, wrapper);
		data.writeString(moduleName);
		// The flag is written through ParcelWriter rather than a Parcel method, so the receiver
		// must decode it the same way.
		ParcelWriter.writeBoolean(data, flag);
		Parcel reply = transact(3, data);
		int version = reply.readInt();
		reply.recycle();
		return version;
	}
	
	@Override
	public final ObjectWrapper loadModuleAlt(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException
	{
		Parcel data = newParcel();
		ParcelWriter.writeInterface(data, wrapper);
		data.writeString(moduleName);
		data.writeInt(version);
		Parcel reply = transact(4, data);
		ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return result;
	}
	
	@Override
	public final int getModuleVersionAlt(ObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException
	{
		Parcel data = newParcel();
		ParcelWriter.writeInterface(data, wrapper);
		data.writeString(moduleName);
		ParcelWriter.writeBoolean(data, flag);
		Parcel reply = transact(5, data);
		int version = reply.readInt();
		reply.recycle();
		return version;
	}
	
	@Override
	public final int getLoaderVersion() throws RemoteException
	{
		// Sends the parcel from newParcel with nothing appended and reads a single int back.
		Parcel reply = transact(6, newParcel());
		int version = reply.readInt();
		reply.recycle();
		return version;
	}
}
