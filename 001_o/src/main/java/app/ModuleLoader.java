package app;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Play services' dynamite loader ("com.google.android.gms.dynamite.IDynamiteLoader"): module
 * versions and loaded module contexts.
 */
public interface ModuleLoader extends IInterface {
    ObjectWrapper loadModule(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException;

    int getModuleVersion(ObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException;

    ObjectWrapper loadModuleAlt(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException;

    int getModuleVersionAlt(ObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException;

    int getLoaderVersion() throws RemoteException;
}
