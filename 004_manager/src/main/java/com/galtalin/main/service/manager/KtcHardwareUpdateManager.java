package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcHardwareUpdate;
import com.galtalin.main.service.IKtcService;

/**
 * Platform call KtcService to update firmware and get control. 
 */
public class KtcHardwareUpdateManager {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static KtcHardwareUpdateManager instance;

    // Service name used to get system service from ServiceManager
    public static String KTC_SERVICE = "ktc_service";

    /**
     * Set once in the constructor. It is left null if getKtcHardwareUpdate throws, and
     * getInstance then builds a new instance on its next call.
     */
    private IKtcHardwareUpdate kcs;

    @SuppressWarnings("deprecation")
    private KtcHardwareUpdateManager() {
        IBinder bp = (IBinder) ServiceManager.getService(KTC_SERVICE);
        try {
            kcs = IKtcService.Stub.asInterface(bp).getKtcHardwareUpdate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized, so the service is looked up once even when first calls race.
     */
    public synchronized static KtcHardwareUpdateManager getInstance() {
        if (instance == null || instance.kcs == null)
            instance = new KtcHardwareUpdateManager();

        return instance;
    }

    /**
     * Returns the service's flag. False on remote failure cannot be told apart from a disabled
     * state.
     */
    public boolean isHardwareUpdateEnable() {
        boolean ret = false;
        try {
            ret = kcs.isHardwareUpdateEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Returns the service result, not the new state. False also covers a remote failure.
     */
    public boolean setHardwareUpdateEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = kcs.setHardwareUpdateEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * scriptName is passed through unchanged. False covers both a remote failure and a failure
     * reported by the service.
     */
    public boolean startScript(String scriptName) {
        boolean ret = false;
        try {
            ret = kcs.startScript(scriptName);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * The string getters return an empty string on remote failure, so an empty value cannot be
     * told apart from an empty reply.
     */
    public String getScreenModel() {
        String ret = "";
        try {
            ret = kcs.getScreenModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * The write methods return the service reply, or false on remote failure.
     */
    public boolean writeScreenModel(String model) {
        boolean ret = false;
        try {
            ret = kcs.writeScreenModel(model);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public String getMotherboardModel() {
        String ret = "";
        try {
            ret = kcs.getMotherboardModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    public boolean writeMotherboardModel(String model) {
        boolean ret = false;
        try {
            ret = kcs.writeMotherboardModel(model);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public String getCustomerName() {
        String ret = "";
        try {
            ret = kcs.getCustomerName();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    public boolean writeCustomerName(String customername) {
        boolean ret = false;
        try {
            ret = kcs.writeCustomerName(customername);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public String getSpeakerModel() {
        String ret = "";
        try {
            ret = kcs.getSpeakerModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    public boolean writeSpeakerModel(String model) {
        boolean ret = false;
        try {
            ret = kcs.writeSpeakerModel(model);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /*
     * Name: getBassSpeakerModel();
     * Function: get the bass speaker model.
     * Return value: the model name of the bass speaker, empty on failure.
     */
    public String getBassSpeakerModel(){
        String ret = "";
        try{
            ret = kcs.getBassSpeakerModel();
        }catch(RemoteException e){
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /*
     * Name: writeBassSpeakerModel();
     * Function: write the bass speaker model name.
     * Return value: false: the call failed;
     *      true: call the command successful.
     */
    public boolean writeBassSpeakerModel(String model){
        boolean ret = false;
        try{
            ret = kcs.writeBassSpeakerModel(model);
        }catch(RemoteException e){
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Get FL7102 device ID(UH device)
     * @return device ID. 0 on failure.
     */
    public int getFL7102DeviceId(){
        int ret = 0;
        try{
            ret = kcs.getFL7102DeviceId();
        }catch(RemoteException e){
            e.printStackTrace();
            ret = 0;
        }
        return ret;
    }

    /**
     * Get FL7102 firmware version(UH device)
     * @return firmware version. 0 on failure.
     */
    public int getFL7102FirmwareVersion(){
        int ret = 0;
        try{
            ret = kcs.getFL7102FirmwareVersion();
        }catch(RemoteException e){
            e.printStackTrace();
            ret = 0;
        }
        return ret;
    }

    /**
     * Update FL7102 firmware(UH device)
     * @return -false- for update failed
     *         -true- for update success
     */
    public boolean updateFL7102Firmware(){
        boolean ret = false;
        try{
            ret = kcs.updateFL7102Firmware();
        }catch(RemoteException e){
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

     /**
     * Get hdcp key load counter
     * @return load count, -763 on remote failure
     */
    public int getHdcpKeyLoadCnt(){
        int ret = -763;
        try{
            ret = kcs.getHdcpKeyLoadCnt();
        }catch(RemoteException e){
            e.printStackTrace();
            ret = -763;
        }
        return ret;
    }

    /**
     * check amp type
     * @return  amp type reported by the service,
     *          -1:    error
     */
     public int getAMPType(){
       // The 0 initialiser is always overwritten, either by the service reply or by -1 on remote
       // failure.
       int ret = 0;
       try{
         ret = kcs.getAMPType();
       }catch(RemoteException e){
         e.printStackTrace();
         ret = -1;
       }
       return ret;
    }


}
