/*
 * Wraps the input-source side of a remote system service for callers in this process. getInstance
 * looks up the binder registered under OPEN_SDK_SERVICE, asks it for an IOpenSdkSource proxy and
 * keeps that proxy in a static field. Each instance method then forwards one call to that proxy.
 * Each method also catches RemoteException, prints the stack trace and returns a fixed default
 * instead, so a failed call looks the same as a genuine result equal to that default. The proxy
 * has to be bound through getInstance before any instance method is used.
 */
package com.open.sdk.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.IOpenSdkSource;

import java.util.HashMap;
import java.util.Map;

public class OpenSdkSourceManager {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile OpenSdkSourceManager mOpenSdkSourceManager;
    /**
     * Null until a bind succeeds. The forwarding methods below read it directly without checking
     * it first.
     */
    private static volatile IOpenSdkSource mOpenSdkSourceService;

    /**
     * This name is read only until the proxy has been bound, so changing it afterwards does
     * not rebind. OpenSdkVoiceManager looks up the same name.
     */
    public static String OPEN_SDK_SERVICE = "customOpenSdk";

    /**
     * Private, so instances come only from getInstance.
     */
    private OpenSdkSourceManager() {
    }


    /**
     * The first call fetches the service proxy and creates the instance inside the class lock.
     * While the proxy is still missing, later calls try to bind again; once bound, they return
     * the same instance without contacting the service.
     */
    public static OpenSdkSourceManager getInstance() {
        // Unlocked fast path: once both fields are set, no lock is taken. Both fields are tested
        // because the instance can already exist while the proxy is still null after a failed
        // lookup.
        if (mOpenSdkSourceManager == null || mOpenSdkSourceService == null) {
            synchronized (OpenSdkSourceManager.class) {
                // Checked again under the lock, so two threads that both pass the first test bind
                // only once.
                if (mOpenSdkSourceService == null) {
                    bindOpenSdkSourceService();
                }
                // The instance is created even when binding has just failed, so a caller can
                // receive an instance whose proxy is still null.
                if (mOpenSdkSourceManager == null) {
                    mOpenSdkSourceManager = new OpenSdkSourceManager();
                }
            }
        }
        return mOpenSdkSourceManager;
    }

    /**
     * The proxy is kept in a static field shared by every caller, and it is fetched only here.
     * Every later call therefore goes to the binder obtained on the first successful bind. If
     * getOpenSdkSource throws a RemoteException, the field is left null.
     */
    private static void bindOpenSdkSourceService() {
        // ServiceManager.getService returns null when nothing is registered under that name. The
        // early return then leaves the proxy null, and the next getInstance call tries again.
        IBinder binder = ServiceManager.getService(OPEN_SDK_SERVICE);
        if (binder == null) {
            return;
        }
        try {
            // The top-level service hands out a separate source sub-interface. Only that
            // sub-interface is kept; the top-level proxy is discarded.
            mOpenSdkSourceService = IOpenSdkService.Stub.asInterface(binder).getOpenSdkSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the name through unchanged. Only RemoteException is caught, so any other exception
     * from the call reaches the caller.
     */
    public boolean setSource(String sourcename) {
        // This is the value returned when the remote call throws. Every wrapper below follows the
        // same pattern, each with its own default.
        boolean result = false;
        try {
            result = mOpenSdkSourceService.setSource(sourcename);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 0 when the remote call fails, which cannot be told apart from a real remote value of
     * 0.
     */
    public int getShutdownTimeForNosignal() {

        int value = 0;

        try {
            value = (int) mOpenSdkSourceService.getShutdownTimeForNosignal();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return value;

    }

    public boolean setShutdownTimeForNosignal(int time) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setShutdownTimeForNosignal(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getSourceAutoJump() {
        boolean result = false;
        try {
            result = mOpenSdkSourceService.getSourceAutoJump();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean setSourceAutoJump(boolean status) {
        boolean result = false;
        try {
            result = mOpenSdkSourceService.setSourceAutoJump(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Starts from an empty HashMap, so a failed call yields an empty map rather than null.
     */
    public Map<String, String> getSourceName() {
        Map<String, String> result = new HashMap();

        try {
            // On success, the map that came back from the proxy replaces the empty one and is what
            // the caller receives.
            result = mOpenSdkSourceService.getSourceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setSourceName(String source, String sourceName) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setSourceName(source, sourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Looks up the display name for one source identifier.
     */
    public String getSourceNameBySource(String source) {
        // Falls back to the argument itself. For example, a failed getSourceNameBySource("HDMI1")
        // returns "HDMI1".
        String result = source;

        try {
            result = mOpenSdkSourceService.getSourceNameBySource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same empty-map fallback as getSourceName.
     */
    public Map<String, String> getSourcePriority() {
        Map<String, String> result = new HashMap();

        try {
            result = mOpenSdkSourceService.getSourcePriority();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Hands the caller's whole table to the service in one call and returns its boolean answer, or
     * false on failure.
     */
    public boolean setSourcePriority(Map<String, String> table) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setSourcePriority(table);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns an empty map on failure, like the other map getters.
     */
    public Map<String, String> getSourceLock() {
        Map<String, String> result = new HashMap();

        try {
            result = mOpenSdkSourceService.getSourceLock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setSourceLock(Map<String, String> table) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setSourceLock(table);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * False on failure is the same value as a remote false for that source.
     */
    public boolean getSourceLockBySource(String source) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.getSourceLockBySource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setSourceLockBySource(String source, boolean status) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setSourceLockBySource(source, status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getBootSource() {
        // "Android" is also the failure default of getCurrentSource and getLastSource, so all
        // three report it when the service cannot be reached.
        String result = "Android";

        try {
            result = mOpenSdkSourceService.getBootSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setBootSource(String source) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setBootSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns 0 when the remote call fails.
     */
    public int getHDMIOUTVersion() {
        int result = 0;

        try {
            result = (int) mOpenSdkSourceService.getHDMIOUTVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the service's answer, or false when the call throws.
     */
    public boolean setHDMIOUTVersion(int version) {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkSourceService.setHDMIOUTVersion(version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getEDIDVersion() {
        int result = 0;

        try {
            result = (int) mOpenSdkSourceService.getEDIDVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setEDIDVersion(int version) {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkSourceService.setEDIDVersion(version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * False here means either a remote false or a failed call.
     */
    public boolean getHDMICEC() {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkSourceService.getHDMICEC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setHDMICEC(boolean status) {
        boolean result = false;

        try {
            result = (boolean) mOpenSdkSourceService.setHDMICEC(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns "Android" when the remote call fails.
     */
    public String getCurrentSource() {
        String result = "Android";

        try {
            result = mOpenSdkSourceService.getCurrentSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getLastSource() {
        String result = "Android";

        try {
            result = mOpenSdkSourceService.getLastSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns false both when the service reports false and when the call throws.
     */
    public boolean shutdown() {

        boolean result = false;
        try {
            result = mOpenSdkSourceService.shutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same failure handling as shutdown.
     */
    public boolean reboot() {

        boolean result = false;
        try {
            result = mOpenSdkSourceService.reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Forwards the source identifier unchanged.
     */
    public boolean isSignalStable(String source) {

        boolean result = false;
        try {
            result = mOpenSdkSourceService.isSignalStable(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setOPSState(boolean status) {
        boolean result = false;
        try {
            result = mOpenSdkSourceService.setOPSState(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean vgaAutoAdjust() {

        boolean result = false;
        try {
            result = mOpenSdkSourceService.vgaAutoAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setSourceEnable(boolean status) {
        boolean result = false;
        try {
            result = mOpenSdkSourceService.setSourceEnable(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * False on failure.
     */
    public boolean getSourceUITranslucent() {
        boolean result = false;
        try{
            result=mOpenSdkSourceService.getSourceUITranslucent();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Declared void, so a failure is only printed and the caller gets no sign of it.
     */
    public void setSourceUITranslucent(boolean bOpen){
        try{
            mOpenSdkSourceService.setSourceUITranslucent(bOpen);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return;
    }

    /**
     * Forwards the argument to the remote getHdmiLogicalAddress.
     */
    public int getHdmiCECLogicAddr(int addr) {
        // -1 is the failure value.
        int result = -1;

        try {
            result = mOpenSdkSourceService.getHdmiLogicalAddress(addr);
        } catch (RemoteException e) {
            e.printStackTrace();

        }

        return result;
    }

    /**
     * Forwards both ints, in the same order, to the remote setHdmiLogicalAddress. Failures are
     * only printed.
     */
    public void setHdmiCECLogicAddr(int addr, int destlogicAddr) {
        try {
            mOpenSdkSourceService.setHdmiLogicalAddress(addr, destlogicAddr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards to the remote getBoardVerVaule and returns 0 on failure.
     */
    public int getBoardVerVale() {
        int result = 0;
        try {
            result = mOpenSdkSourceService.getBoardVerVaule();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getHdmiTcFlag() {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.getHdmiTcFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Returns -1 on failure.
     */
    public int getHdmioutFirmwareVersion() {
        int result = -1;

        try {
            result = mOpenSdkSourceService.getHdmioutFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Takes no arguments and returns the service's boolean answer, or false.
     */
    public boolean setHdmiOutUpgrade() {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setHdmiOutUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean isExistHDMIOUTInterface() {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.isExistHDMIOUTInterface();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Makes the same remote setSourceName call, with the same two arguments, as setSourceName
     * does, so the two methods behave identically here.
     */
    public boolean resetDefaultSourceName(String source, String sourceName) {
        boolean result = false;

        try {
            result = mOpenSdkSourceService.setSourceName(source, sourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Forwards the flag to the remote setHdmioutMute. Failures are only printed.
     */
    public void setHdmioutMute(boolean island) {
        try {
            mOpenSdkSourceService.setHdmioutMute(island);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls its own remote method, setHdmioutNotMute, and is separate from setHdmioutMute.
     */
    public void setHdmioutNotMute(boolean island) {
        try {
            mOpenSdkSourceService.setHdmioutNotMute(island);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns -1 on failure.
     */
    public int getOpsOnOffState() {
        int res = -1;
        try {
            res = (int) mOpenSdkSourceService.getOpsOnOffState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns -1 on failure, like getOpsOnOffState.
     */
    public int getInputSourcePlugs() {
        int res = -1;
        try {
            res = (int) mOpenSdkSourceService.getInputSourcePlugs();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Returns false on failure, the same as a remote "not muted" answer.
     */
    public boolean HdmiOutIsMute() {
        boolean res = false;
        try {
            res = (boolean) mOpenSdkSourceService.HdmiOutIsMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

}
