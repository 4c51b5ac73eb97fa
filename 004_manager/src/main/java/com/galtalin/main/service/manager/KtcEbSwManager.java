/*
 * Wraps the eb_sw binder interface obtained from the "ktc_service" system service, forwarding each
 * call unchanged and turning a RemoteException into a fixed fallback value. getInstance fetches
 * the binder through bindKtcEbSwService and creates the single instance, and every wrapper reads
 * the shared static binder field that this step fills. Fallbacks differ by method: -1 for int
 * results, false for the sensor, driver, region and id checks, null for strings, and true for the
 * four list and source tests before any inversion. If binding failed, the field stays null and the
 * next getInstance call tries again.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.galtalin.main.service.IKtcEbSw;
import com.galtalin.main.service.IKtcService;

public class KtcEbSwManager {
    /**
     * Holds the single manager; volatile so a thread taking the unlocked null check in getInstance
     * sees a value written by another thread.
     */
    private static volatile KtcEbSwManager mKtcEbSwManager;
    /**
     * Static, so every instance and every wrapper method share one binder; only bindKtcEbSwService
     * writes it, and it can remain null after a failed lookup.
     */
    private static volatile IKtcEbSw  mKtcEbSwService;

    // Service name used to get system service from ServiceManager
    public static String KTC_SERVICE = "ktc_service";
    public static String TAG = "EB_SW_IF";

    private KtcEbSwManager (){
    }

    /**
     * Logs on every call. Creating the instance and binding happen under the class lock, and the
     * binder is fetched again on each call while it is still null.
     */
    public static KtcEbSwManager getInstance() {
        Log.i(TAG, "getInstance");
        // The unlocked check skips the class lock once both fields are set; the checks are
        // repeated inside the lock so two racing callers neither bind twice nor build two
        // managers.
        if (mKtcEbSwManager == null || mKtcEbSwService == null) {
            synchronized (KtcEbSwManager.class) {
                // Binding is retried even when the manager already exists, and since the field is
                // static, a manager handed out earlier also uses the newly fetched binder.
                if (mKtcEbSwService == null) {
                    bindKtcEbSwService();
                }
                if (mKtcEbSwManager == null) {
                    mKtcEbSwManager = new KtcEbSwManager();
                }
            }
        }
        return mKtcEbSwManager;
    }

    /**
     * If getKtcEbSw throws, mKtcEbSwService stays null and is fetched again on the next
     * getInstance call.
     */
    private static void bindKtcEbSwService() {
        // The service is looked up again on every bind attempt rather than kept, so a retry after
        // a failed getKtcEbSw starts from a fresh lookup.
        IBinder bp = (IBinder) ServiceManager.getService(KTC_SERVICE);
        Log.i(TAG, "get ktc service");
        try {
            mKtcEbSwService = IKtcService.Stub.asInterface(bp).getKtcEbSw();
            Log.i(TAG, "get eb_sw service:" + mKtcEbSwService);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's int unchanged, or -1 when the remote call throws.
     */
    public int portIdentify(int cID, String port_id) {
        int ret=-1;
        try {
            ret = mKtcEbSwService.portIdentify(cID, port_id);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret=-1;
        }
        return ret;
    }

    // The service result is inverted; a remote failure yields false
    public boolean getUsbList(){
        // Starting at true makes a remote failure come out as false after the inversion. Example:
        // the service replies false, so the method returns true; the service replies true, or the
        // call throws, so it returns false.
        boolean ret=true;
        try {
            ret = mKtcEbSwService.getUsbList();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret= true;
        }
        return !ret;
    }

    /**
     * Same inversion as getUsbList: a false reply gives true, and a true reply or a remote failure
     * gives false.
     */
    public boolean getI2cList(){
        boolean ret=true;
        try {
            ret = mKtcEbSwService.getI2cList();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret= true;
        }
        return !ret;
    }

    public String getSkgVersion()
    {
        // A remote failure returns null, so callers must handle a null version string.
        String ret=null;
        try {
            ret = mKtcEbSwService.getSkgVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * No inversion here, unlike the list checks, so a remote failure returns true, the same value
     * as a true reply.
     */
    public boolean testSource_sw_test(){
        boolean ret=true;
        try {
            ret = mKtcEbSwService.testSource_sw_test();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret= true;
        }
        return ret;
    }

    /**
     * Both arguments pass to the service unchanged; as with testSource_sw_test, a remote failure
     * returns true.
     */
    public boolean testSourceSwDpHdmi(int HotPlugFlag,String SourceName){
        boolean ret=true;
        try {
            ret = mKtcEbSwService.testSourceSwDpHdmi(HotPlugFlag,SourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret= true;
        }
        return ret;
    }

    /**
     * A remote failure returns false, which callers cannot tell apart from a false reply; the
     * other three exist checks behave the same.
     */
    public boolean lyd_lightsensor1_z1_exist(){
        boolean ret = false;
        try {
            ret = mKtcEbSwService.lyd_lightsensor1_z1_exist();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public boolean lyd_lightsensor1_z4_exist(){
        boolean ret = false;
        try {
            ret = mKtcEbSwService.lyd_lightsensor1_z4_exist();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public boolean lyd_lightsensor2_z1_exist(){
        boolean ret = false;
        try {
            ret = mKtcEbSwService.lyd_lightsensor2_z1_exist();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public boolean lyd_lightsensor2_z4_exist(){
        boolean ret = false;
        try {
            ret = mKtcEbSwService.lyd_lightsensor2_z4_exist();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Calls the service method named without the get prefix and returns -1 when the remote call
     * throws; the other three value readers follow this pattern.
     */
    public int lyd_get_lightsensor1_z1_value(){
        int ret = -1;
        try {
            ret = mKtcEbSwService.lyd_lightsensor1_z1_value();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public int lyd_get_lightsensor1_z4_value(){
        int ret = -1;
        try {
            ret = mKtcEbSwService.lyd_lightsensor1_z4_value();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public int lyd_get_lightsensor2_z1_value(){
        int ret = -1;
        try {
            ret = mKtcEbSwService.lyd_lightsensor2_z1_value();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public int lyd_get_lightsensor2_z4_value(){
        int ret = -1;
        try {
            ret = mKtcEbSwService.lyd_lightsensor2_z4_value();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * The three arguments are passed through as given, and the service's string reply is returned;
     * null comes back when the remote call throws.
     */
    public String lyd_eeprom_if(String w_r_sign, int storage_area, String data){
        String result=null;
        try {
            result = mKtcEbSwService.lyd_eeprom_if(w_r_sign, storage_area,data);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns -1 on remote failure, otherwise the service's number as is.
     */
    public int getK8aBoardVerison() {
        int result = -1;
        try {
            result = mKtcEbSwService.getK8aBoardVerison();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    public int app_getTempSensorValue() {
        int result = -1;
        try {
            result = mKtcEbSwService.app_getTempSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * ports_ctrl_start, ports_ctrl_set and ports_ctrl_stop each return -1 on remote failure and
     * otherwise pass the service's int through.
     */
    public int ports_ctrl_start(int cID) {
        int result = -1;
        try {
            result = mKtcEbSwService.ports_ctrl_start(cID);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    public int ports_ctrl_set(int cID,int port_type) {
        int result = -1;
        try {
            result = mKtcEbSwService.ports_ctrl_set(cID, port_type);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    public int ports_ctrl_stop() {
        int result = -1;
        try {
            result = mKtcEbSwService.ports_ctrl_stop();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * The region string is forwarded unchanged; false on remote failure.
     */
    public boolean modifiedApRegion(String reg_id_idx) {
        boolean result = false;
        try {
            result = mKtcEbSwService.modifiedApRegion(reg_id_idx);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * The pid and vid are passed in that order to the service; false on remote failure.
     */
    public boolean checkPidVid(int pid,int vid) {
        boolean result = false;
        try {
            result = mKtcEbSwService.checkPidVid(pid, vid);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * installDriver and removeDriver take the same device type value and both return false on
     * remote failure.
     */
    public boolean installDriver(int DevType) {
        boolean result = false;
        try {
            result = mKtcEbSwService.installDriver(DevType);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean removeDriver(int DevType) {
        boolean result = false;
        try {
            result = mKtcEbSwService.removeDriver(DevType);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
