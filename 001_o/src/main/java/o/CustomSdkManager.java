/*
 * Exposes a system binder service, found by name through ServiceManager, as a set of static calls.
 * getInstance runs once under double-checked locking: it looks up the binder, gets the inner sdk
 * service from it, registers the state callback and then creates the singleton. Every other method
 * forwards to the shared sdkService field. On RemoteException each one prints the stack trace and
 * returns a fixed default. sdkService is set only inside getInstance, so calls made before it find
 * the field still null.
 */
package o;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSdkManager {
    /**
     * Name handed to ServiceManager.getService; it has to match the name the system service is
     * registered under, or the lookup returns null.
     */
    private static String SERVICE_NAME="customOpenSdk";
    private static List<SdkListener.StateListener> listeners=new ArrayList<>();
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile CustomSdkManager instance;
    /**
     * Shared by every static method; stays null if the binder lookup returns null or getSdkService
     * throws.
     */
    private static ICustomSdkService sdkService;
    /**
     * Registered with the remote service only once, in getInstance, so that service state changes
     * call back into this process.
     */
    private static ISdkStateCallback listener=new ISdkStateCallback.Stub() {
        @Override
        public void onStateChanged(boolean b) {
            // Listeners are only looked up here; none of them is notified.
            for (  int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null) {
                    listeners.get(i);
                }
            }
        }
    };
    private CustomSdkManager(){

    }
    public static CustomSdkManager getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from both binding and registering the callback twice.
        if (instance == null) {
            synchronized (CustomSdkManager.class) {
                if (instance == null) {
                    // A null binder is tolerated: sdkService then stays null, but the singleton is
                    // still created below.
                    IBinder iBinder = ServiceManager.getService(SERVICE_NAME);
                    try {
                        if (iBinder != null) {
                            sdkService = ICustomOpenSdk.Stub.asInterface(iBinder).getSdkService();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Kept in its own try so a failed lookup or a failed registration is logged
                    // without stopping creation of the instance.
                    try {
                        if (sdkService != null) {
                            sdkService.registerCallback(listener);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Assigned last, so a thread that reads a non-null instance through the
                    // volatile field also sees sdkService as already set.
                    instance = new CustomSdkManager();
                }
            }
        }

        return instance;
    }
    //获取icon
    public static boolean isIconEnabled(){
        // The false default is returned only when the remote call throws.
        boolean flag=false;
        try {
            flag= sdkService.isIconEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
    //设置icon
    public static boolean setEnabledFlag(boolean type){
        boolean flag=false;
        try {
            flag= sdkService.setEnabledFlag(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean isTitleSet(){
        boolean flag=false;
        try {
            flag= sdkService.isTitleSet();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
    //获取padding
    public static boolean isPaddingSet(){
        boolean flag=false;
        try {
            flag= sdkService.isPaddingSet();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean setFlag(boolean type){
        boolean flag=false;
        try {
            flag= sdkService.setFlag(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
    //获取attr
    public static Map<String,String> getAttributes(){
        // The empty map is the result only if the remote call throws; otherwise the service's own
        // map is returned as given.
        Map<String,String> map=new HashMap<>();
        try {
            map= sdkService.getAttributes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Map<String,String> getStringMap(){
        Map<String,String> map=new HashMap<>();
        try {
            map= sdkService.getStringMap();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Map<String,Integer> getDrawables(){
        Map<String,Integer> map=new HashMap<>();
        try {
            map= sdkService.getDrawables();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static boolean isActive(){
        boolean flag=false;
        try {
            // Short-circuits to false without any remote call when no service was obtained.
            flag= sdkService != null && sdkService.isActive();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean setActive(boolean type){
        boolean flag=false;
        try {
            flag= sdkService.setActive(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static String getVersion(){
        // Returned as the version string when the remote call fails.
        String version="V1.0.0";
        try {
            version=sdkService.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getApiVersion(){
        // Returned as the API version when the remote call fails.
        String version="0.0.0";
        try {
            version=sdkService.getApiVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void setPackageName(String name){
        try {
            sdkService.setPackageName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static String getAdminPackage(){
        // Returned as the package name when the remote call fails.
        String pkgName="unKnow";
        try {
            pkgName= sdkService.getAdminPackage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return pkgName;
    }

    public static void setAdminPackage(String pkgName){
        try {
            sdkService.setAdminPackage(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static boolean isRemovable(){
        boolean flag=false;
        try {
            flag= sdkService.isRemovable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static void setRemovable(boolean type){
        try {
            sdkService.setRemovable(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getPolicyState(){
        // Default policy state returned when the remote call fails.
        int type=3;
        try {
            type= sdkService.getPolicyState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return type;
    }

    public static void setPolicyState(int type){
        try {
            sdkService.setPolicyState(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static boolean setEnabled(boolean type){
        boolean flag=false;
        try {
            flag= sdkService.setEnabled(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }


}
