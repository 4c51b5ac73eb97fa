/*
 * Wraps the settings interface of the "ktc_service" system service in a singleton shared by the
 * whole process, and passes each getter and setter through to it. getInstance must be called
 * first. It looks up the service, stores the IKtcSettings handle in a static field and registers
 * one shared listener stub, and every instance method then uses that handle. Nearly every method
 * catches RemoteException, prints it and returns a fixed result (false, 0, null, an empty map or a
 * literal string), so callers never see a checked exception. Setting-change events reach the stub
 * and are passed on to callbacks held in a static copy-on-write list. registerChangeListener and
 * unRegisterChangeListener keep that list and a flag that records whether the stub is registered
 * with the service.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSettingChangeListener;
import com.galtalin.main.service.IKtcSettings;
import com.galtalin.main.service.callbacks.KtcSettingChangeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @ClassName KtcSettingsManager
 * @Description 系统设置管理
 */
public class KtcSettingsManager {

    /**
     * Binder handle used by every instance method. Only bindKtcSourceService writes it, inside the
     * class lock during the first getInstance, and it is assigned before the instance is
     * published.
     */
    private static IKtcSettings mKtcSettingsService = null;

    /**
     * Name passed to ServiceManager.getService. It is read only while the first getInstance runs,
     * so assigning this public non-final field later does not rebind anything.
     */
    public static String KTC_SERVICE  = "ktc_service";

    /**
     * The field is volatile so that double-checked locking in getInstance works.
     * mKtcSettingsService is written earlier in the same synchronized block than this field, so a
     * thread that reads a non-null instance also sees the service handle.
     */
    private static volatile KtcSettingsManager mKtcSettingsManager = null;

    /**
     * The constructor is private so that instances come only from getInstance, which binds the
     * service before creating one.
     */
    private KtcSettingsManager() {
    }

    public static KtcSettingsManager getInstance() {
        // The check without the lock is the fast path once the instance exists. The second check
        // inside the lock stops two threads that both saw null from binding twice and registering
        // the stub twice.
        if (mKtcSettingsManager == null) {
            synchronized (KtcSettingsManager.class) {
                if (mKtcSettingsManager == null) {
                    // This must run before registChangeListener, because that call goes through
                    // the handle this step assigns.
                    bindKtcSourceService();
                    try {
                        // Registers the single static stub once, when the instance is created. A
                        // RemoteException here is only printed, and creation continues.
                        mKtcSettingsService.registChangeListener(SettingChangeListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Stored last, so a lookup that throws keeps no instance and a later call
                    // binds again.
                    mKtcSettingsManager = new KtcSettingsManager();
                }
            }
        }
        return mKtcSettingsManager;
    }

    private static void bindKtcSourceService(){
        // Looks up the raw binder by name. asInterface wraps it in a proxy, or returns the local
        // object if the service lives in this process. getKtcSettings is a second remote call that
        // returns the settings sub-interface.
        IBinder binder = ServiceManager.getService(KTC_SERVICE);
        try {
            // If getKtcSettings throws RemoteException, the handle keeps the value it had before.
            mKtcSettingsService = IKtcService.Stub.asInterface(binder).getKtcSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is copy-on-write so the stub can iterate it on a binder thread while app threads
     * add or clear entries, without a ConcurrentModificationException. Duplicates are not
     * filtered, so a callback added twice receives every event twice.
     */
    private static List<KtcSettingChangeCallback> settingChangeCallbackList = new CopyOnWriteArrayList<KtcSettingChangeCallback>();

    /**
     * True after unRegisterChangeListener has removed the stub from the service.
     */
    private static boolean mListenerUnregistered = false;

    /**
     * 查询按键锁屏的开启状态
     * @return true or false
     */
    public boolean isTouchlockEnable() {
        // Each wrapper from here on makes one synchronous binder call on the caller's thread. A
        // RemoteException, for example when the service process has died, is printed and replaced
        // by a fallback, so false here means either disabled or unreachable.
        try {
            return mKtcSettingsService.isTouchlockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 按键锁屏的开关
     * @param enable true:开， false:关
     * @return true or false
     */
    public boolean setTouchlockEnable(boolean enable) {
        try {
            // The boolean is the service's own answer. The false returned on RemoteException looks
            // the same as a refusal from the service.
            return mKtcSettingsService.setTouchlockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询画面冻结的开启状态
     * @return true or false
     */
    public boolean isImageFreezed() {
        try {
            // Same shape as the touch-lock pair: the getter reads the state, and the setter
            // returns the service's result or false on failure.
            return mKtcSettingsService.isImageFreezed();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 画面冻结的开关
     * @param enable true:开， false:关
     * @return true or false
     */
    public boolean setImageFreezed(boolean enable) {
        try {
            return mKtcSettingsService.setImageFreezed(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询RS232的开启状态
     * @return true or false
     */
    public boolean isRS232Enable() {
        try {
            // A false result comes both from a disabled RS232 setting and from a failed call. Read
            // it back after setRS232Enable if the difference matters.
            return mKtcSettingsService.isRS232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * RS232开关
     * @param enable true:开， false:关
     * @return true or false
     */
    public boolean setRS232Enable(boolean enable) {
        try {
            return mKtcSettingsService.setRS232Enable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询WOL的开启状态
     * @return true or false
     */
    public boolean isWOLEnable() {
        // The WOL enable flag read here is a separate remote value from the WolPsOnOff bit word
        // handled near the end of the class.
        try {
            return mKtcSettingsService.isWOLEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * WOL开关
     * @param enable true:开， false:关
     * @return true or false
     */
    public boolean setWOLEnable(boolean enable) {
        try {
            return mKtcSettingsService.setWOLEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询光感的开启状态
     * @return true or false
     */
    public boolean isLightSensorEnable() {
        // Reads the on/off state only. getLightSensorValue reads the measured value, and
        // onLightStatusChange events report state changes through the listener.
        try {
            return mKtcSettingsService.isLightSensorEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 光感开关
     * @param enable true:开， false:关
     * @return true or false
     */
    public boolean setLightSensorEnable(boolean enable) {
        try {
            return mKtcSettingsService.setLightSensorEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询串口的波特率
     * @return 波特率
     */
    public int getBaudRate() {
        try {
            // Callers cannot tell a 0 returned by the service from the 0 returned when the call
            // throws.
            return mKtcSettingsService.getBaudRate();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 串口的波特率调节
     * @param rate 波特率
     * @return true or false
     */
    public boolean setBaudRate(int rate) {
        try {
            // The rate is passed through with no check in this class, and the service's boolean
            // result is returned.
            return mKtcSettingsService.setBaudRate(rate);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置RTC关机时间
     * @param time 关机时间
     */
    public void setRTCShutdownTime(String time,String flag) {
        try {
            // setRTCShutdownTime takes a String flag while setRTCBootTime takes an int flag. Both
            // are passed through untouched, and because these methods return nothing, failures are
            // silent.
            mKtcSettingsService.setRTCShutdownTime(time,flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取RTC关机时间
     */
    public Map<String, String> getRTCShutdownTime() {
        // The empty map is the result only when the remote call throws. On success the service's
        // map replaces it, so the contents, and whether the result is null, come from the service.
        Map<String,String> mapBoot = new HashMap<>();
        try {
            mapBoot = mKtcSettingsService.getRTCShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mapBoot;
    }

    /**
     * 设置RTC开机时间
     * @param time 开机时间
     */
    public void setRTCBootTime(String time,int flag) {
        try {
            mKtcSettingsService.setRTCBootTime(time,flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消RTC开机时间
     */
    public void cancelRTCBootTime() {
        try {
            mKtcSettingsService.cancelRTCBootTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取RTC开机时间
     */
    public Map<String,String> getRTCBootTime() {
        Map<String,String> mapBoot = new HashMap<>();
        try {
            // On failure the caller gets the empty HashMap created just above rather than null.
            mapBoot = mKtcSettingsService.getRTCBootTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mapBoot;
    }

    /**
     * 设置时间
     */
    public void setRTCTime(int secRTC,int minuteRTC,int hourRTC,int dayRTC,
                           int monthRTC,int yearRTC,int weekRTC){
        try {
            // Arguments go in the order seconds, minutes, hours, day, month, year, week. All are
            // ints, so swapped positions still compile.
            mKtcSettingsService.setRTCTime(secRTC,minuteRTC,hourRTC,dayRTC,monthRTC,yearRTC,weekRTC);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取RTC时间
     */
    public Map<String,Integer> getRTCTime(){
        // Same fallback as the two string maps above: an empty map if the call throws.
        Map<String,Integer> mapInt = new HashMap<>();
        try {
            mapInt = mKtcSettingsService.getRTCTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mapInt;
    }

    /**
     * 获取板载温度参数
     */
    public int getTemperatureVal() {
        // Returns 0 on failure, which is also a possible reading, so check isTemperatureEnabled or
        // the state of the link if the difference matters.
        try {
            return mKtcSettingsService.getTemperatureVal();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 查询板载温度监测开启状态
     */
    public boolean isTemperatureEnabled() {
        try {
            return mKtcSettingsService.isTemperatureEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 板载温度开启/关闭
     */
    public void setTemperatureEnable(boolean enabled) {
        // Nothing reports whether this setter succeeded. Read the state back with
        // isTemperatureEnabled to confirm it.
        try {
            mKtcSettingsService.setTemperatureEnable(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取开机模式
     */
    public int getBootMode() {
        try {
            return mKtcSettingsService.getBootMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置开机模式
     */
    public boolean setBootMode(int index) {
        try {
           // The index is passed through with no range check here. False covers both a refusal by
           // the service and a failed call.
           return mKtcSettingsService.setBootMode(index);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取背光状态
     */
    public boolean getBacklightStatus() {
        try {
            return mKtcSettingsService.getBacklightStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置背光开关
     */
    public boolean setBacklightOnOff(boolean isOpen) {
        try {
            // Returns the service's result. A RemoteException also gives false, the same value as
            // a refused request.
            return mKtcSettingsService.setBacklightOnOff(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 恢复出厂设置
     */
    public boolean factoryReset() {
        try {
            // A false result can mean the service declined or that the binder call failed, so it
            // does not show whether a reset started.
            return mKtcSettingsService.factoryReset();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 固件升级
     */
    public boolean firmwareUpgrade() {
        // Same pattern as factoryReset: true comes only from the service, and false covers refusal
        // and failure alike.
        try {
            return mKtcSettingsService.firmwareUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取老人模式
     */
    public boolean getAgeModeStatus() {
        try {
            return mKtcSettingsService.getAgeModeStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置老人模式开关
     */
    public boolean setAgeMode(boolean isOpen) {
        try {
            return mKtcSettingsService.setAgeMode(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取掌控模式
     */
    public boolean getWOLPCOnlyStatus() {
        // The get/set pairs from here through setAllowsUserToSetLockSource share one shape.
        // Getters return false on failure, so a failed read shows the feature as off, and setters
        // return the service's result or false.
        try {
            return mKtcSettingsService.getWOLPCOnlyStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置掌控模式开关
     */
    public boolean setWOLPCOnly(boolean isOpen) {
        try {
            return mKtcSettingsService.setWOLPCOnly(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取局域网控制状态
     */
    public boolean getLANStatus() {
        try {
            return mKtcSettingsService.getLANStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置局域网开关
     */
    public boolean setLAN(boolean isOpen) {
        try {
            return mKtcSettingsService.setLAN(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取自动开关
     */
    public boolean getWOSStatus() {
        try {
            return mKtcSettingsService.getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置自动开关
     */
    public boolean setWOS(boolean isOpen) {
        try {
            return mKtcSettingsService.setWOS(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取无信号自动切换
     */
    public boolean getAutoSwichWhenNoSignalStatus() {
        try {
            return mKtcSettingsService.getAutoSwichWhenNoSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置无信号自动切换开关
     */
    public boolean setAutoSwichWhenNoSignal(boolean isOpen) {
        try {
            return mKtcSettingsService.setAutoSwichWhenNoSignal(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取允许用户设置开机信号源
     */
    public boolean getAllowsUserToSetPowerSourceStatus() {
        try {
            return mKtcSettingsService.getAllowsUserToSetPowerSourceStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置允许用户设置开机信号源开关
     */
    public boolean setAllowsUserToSetPowerSource(boolean isOpen) {
        try {
            return mKtcSettingsService.setAllowsUserToSetPowerSource(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取允许用户设置信号源锁定为当前状态
     */
    public boolean getAllowsUserToSetLockSourceStatus() {
        try {
            return mKtcSettingsService.getAllowsUserToSetLockSourceStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置允许用户设置信号源锁定为当前状态开关
     */
    public boolean setAllowsUserToSetLockSource(boolean isOpen) {
        try {
            return mKtcSettingsService.setAllowsUserToSetLockSource(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取软件版本号
     */
    public String getSoftwareVersion() {
        // On RemoteException a fixed literal is returned instead of null, so the string alone does
        // not show whether the service answered.
        try {
            return mKtcSettingsService.getSoftwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "V1.0.0";
        }
    }

    /**
     * 获取序列号
     */
    public String getSerialNum() {
        // getSerialNum and getSerialNumber call different remote methods. This one falls back to a
        // literal string, and getSerialNumber falls back to null.
        try {
            return mKtcSettingsService.getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "1234567890";
        }
    }

    /**
     * 获取运行时间
     */
    public int getRunTime() {
        // Passes the service's int through unchanged, with 0 on failure. This class does no unit
        // conversion.
        try {
            return mKtcSettingsService.getRunTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取系统日志
     */
    public boolean getSystemLog() {
        // Returns only the service's boolean. No log content passes through this method.
        try {
            return mKtcSettingsService.getSystemLog();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取唤醒原因
     */
    public int getWakeUpReason() {
        try {
            return mKtcSettingsService.getWakeUpReason();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取Mac地址
     * @return 16进制Mac地址
     */
    public byte[] getMacAddress() {
        // Returns null on failure, so check for null before reading the bytes.
        try {
            return mKtcSettingsService.getMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置Mac地址
     * @param romMac 16进制Mac地址
     * @return true or false
     */
    public boolean setMacAddress(byte[] romMac) {
        try {
            // The array is handed to the binder call unchanged. This class does not check its
            // length or content.
            return mKtcSettingsService.setMacAddress(romMac);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * 查询序列号
     * @return 序列号
     */
    public  String getSerialNumber(){
    	// Returns null on failure, unlike getSerialNum, which returns a literal.
    	try {
			return mKtcSettingsService.getSerialNumber();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
    }
    
    /**
     * 设置序列号
     * @param SerialNumber 序列号
     * @return true or false
     */
    public boolean setSerialNumber(String SerialNumber){
    	try {
			return mKtcSettingsService.setSerialNumber(SerialNumber);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
    }

    /**
     * 获取开机时长
     */
    public int getBootTimeAmount() {
        // getBootTimeAmount and setBootTimeAmount pass the service's int, or the caller's int,
        // through unchanged. The getter gives 0 on failure.
        try {
            return mKtcSettingsService.getBootTimeAmount();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置开机时长
     */
    public boolean setBootTimeAmount(int second) {
        try {
            return mKtcSettingsService.setBootTimeAmount(second);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取触摸硬件版本
     */
    public String getTouchVersion(){
        // getTouchVersion and getTouchDriveVersion fall back to the same literal, so a failed call
        // reads like a version string.
        try {
            return mKtcSettingsService.getTouchVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "0.0.0";
        }
    }

    /**
     * 获取机器名称
     */
    public String getDeviceName(){
        // The initial value is kept only when the call throws. On success whatever the service
        // returns, null included, is returned.
        String deviceName = "unKnow";
        try {
            deviceName = mKtcSettingsService.getDeviceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * 修改机器名称
     */
    public void setDeviceName(String newName){
        try {
            mKtcSettingsService.setDeviceName(newName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取机器型号
     */
    public String getDeviceModel(){
        String deviceModel = "unKnow";
        try {
            deviceModel = mKtcSettingsService.getDeviceModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceModel;
    }

    /**
     * 获取倒计时标题
     */
    public String getDaysLeftTitle(){
        // Same pattern as getDeviceName: the empty initial value survives only a thrown
        // RemoteException.
        String daysLeftTitle = "";
        try {
            daysLeftTitle = mKtcSettingsService.getDaysLeftTitle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return daysLeftTitle;
    }
    /**
     * 设置倒计时标题
     */
    public boolean setDaysLeftTitle(String newTitle){
        try {
            return mKtcSettingsService.setDaysLeftTitle(newTitle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取倒计时开启状态
     */
    public boolean getDaysLeftOpen(){
        try {
            return mKtcSettingsService.getDaysLeftOpen();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开启倒计时
     */
    public boolean setDaysLeftOpen(boolean isOpen){
        try {
            return mKtcSettingsService.setDaysLeftOpen(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取倒计时的结束日期
     */
    public String getDaysLeftEndDate(){
        // The end date comes back as the service's string, unparsed. The empty value is what a
        // failed call leaves.
        String endDate = "";
        try {
            endDate = mKtcSettingsService.getDaysLeftEndDate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return endDate;
    }
    /**
     * 设置倒计时的结束日期
     */
    public boolean setDaysLeftEndDate(String newEndDate){
        try {
            return mKtcSettingsService.setDaysLeftEndDate(newEndDate);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取触摸驱动版本
     */
    public String getTouchDriveVersion(){
        // Shares the fallback literal with getTouchVersion above.
        try {
            return mKtcSettingsService.getTouchDriveVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "0.0.0";
        }
    }

    /**
     * 设置屏幕锁屏状态
     * @param isOpen true 开启 false 关闭
     */
    public void setScreenLockState(boolean isOpen) {
        // This setter returns nothing, so read getScreenLockState to confirm the change.
        try {
            mKtcSettingsService.setScreenLockState(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕锁屏状态
     * @return true or false
     */
    public boolean getScreenLockState() {
        try {
            return mKtcSettingsService.getScreenLockState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置屏幕锁屏密码
     */
    public void setScreenLockPassword(String password) {
        try {
            mKtcSettingsService.setScreenLockPassword(password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕锁屏密码
     */
    public String getScreenLockPassword() {
        try {
            return  mKtcSettingsService.getScreenLockPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "111111";
        }
    }

    /**
     * 设置能量预警状态
     * @param isOpen true 开启 false 关闭
     */
    public void setEnergyWarningStatus(boolean isOpen) {
        // The energy-warning setters return nothing, and failures are only printed.
        try {
            mKtcSettingsService.setEnergyWarningStatus(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取能量预警状态
     * @return true or false
     */
    public boolean getEnergyWarningStatus() {
        try {
            return mKtcSettingsService.getEnergyWarningStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置能量预警等级
     */
    public void setEnergyWarningLevel(int level) {
        try {
        	// The level is passed through with no range check, and getEnergyWarningLevel gives 0
        	// on failure.
        	mKtcSettingsService.setEnergyWarningLevel(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取能量预警等级
     * @return 预警等级
     */
    public int getEnergyWarningLevel() {
        try {
            return mKtcSettingsService.getEnergyWarningLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取环境光感uv值
     * @return light value
     */
    public int getLightSensorValue(){
        // Reads the current sensor value on demand and returns 0 on failure. This call does not
        // trigger a listener event.
        try {
            return mKtcSettingsService.getLightSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 注册设置状态改变监听器
     * @param ktcSettingChangeCallback 监听器
     */
    public  void registerChangeListener(KtcSettingChangeCallback ktcSettingChangeCallback){
        // Null callbacks are ignored here, so this method adds only non-null entries to the list.
        if (ktcSettingChangeCallback != null) {
            // The callback is added before the stub is re-registered, so it is in the list by the
            // time events start again.
            settingChangeCallbackList.add(ktcSettingChangeCallback);
            synchronized (KtcSettingsManager.class) {
                // The flag is read and written under the class lock, the same lock getInstance
                // uses, so two threads registering after an unregister cannot both re-register the
                // stub.
                if (mListenerUnregistered) {
                    try {
                        mKtcSettingsService.registChangeListener(SettingChangeListener);
                        // The flag is cleared only after the call succeeds. If it throws, the flag
                        // stays true and the next registerChangeListener tries again.
                        mListenerUnregistered = false;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * One stub per process, created when the class is initialised. Static initialisers run in text
     * order and settingChangeCallbackList is initialised earlier, so the list exists before any
     * event arrives. Calls from another process run on this process's binder threads, not the main
     * thread.
     */
    private static IKtcSettingChangeListener SettingChangeListener = new IKtcSettingChangeListener.Stub(){
        @Override
        public void onLightStatusChange(boolean enable) {
            // Only light-status changes are forwarded. The loop walks a snapshot of the list and
            // skips any null entry.
            for(KtcSettingChangeCallback callback : settingChangeCallbackList){
                if(callback != null){
                    // Callbacks run one after another on the delivering thread, so a slow callback
                    // delays the ones after it.
                    callback.onLightStatusChange(enable);
                }
            }
        }
    };
    /**
     * 停止接收状态改变
     */
    public void unRegisterChangeListener(){
        try {
            // A failure is only printed. The list is cleared and the flag set anyway, so local
            // state reads as unregistered even if the service still holds the stub.
            mKtcSettingsService.unRegistChangeListener(SettingChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // After this, getInstance will not register the stub again because the instance already
        // exists, so the next registerChangeListener call registers it again.
        settingChangeCallbackList.clear();
        // The flag is set under the class lock so that it pairs with the check in
        // registerChangeListener.
        synchronized (KtcSettingsManager.class) {
            mListenerUnregistered = true;
        }
    }

    /**
     * 设置无操作自动关机状态
     * @param isOpen true 开启 false 关闭
     */
    public void setNoOperationShutdownStatus(boolean isOpen) {
        try {
            // Void setter: the state change is not confirmed, and getNoOperationShutdownStatus
            // reads it back.
            mKtcSettingsService.setNoOperationShutdownStatus(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取无操作自动关机状态
     * @return true or false
     */
    public boolean getNoOperationShutdownStatus() {
        try {
            return mKtcSettingsService.getNoOperationShutdownStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取wake up source
     * @return wake up source
     */
    public int getWakeUpSource() {
        try {
            // getWakeUpSource, getWakeUpReason and getWakeReason are three separate remote
            // methods. This class does nothing to relate their values, and all three fall back to
            // 0.
            return mKtcSettingsService.getWakeUpSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 设置wake up source
     * @return true or false
     */
    public boolean setWakeUpSource(int wkSource) {
        try {
            return mKtcSettingsService.setWakeUpSource(wkSource);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 获取WolPsOnOff标志
     * @return WolPsOnOff标志
     */
    public int getWolPsOnOff() {
        try {
            // Returns the whole flag word, while setWolPsOnOff below changes only bit 0 of it.
            return mKtcSettingsService.getWolPsOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 设置WolPsOnOff标志的第0位
     * @return true or false
     */
    public boolean setWolPsOnOff(int wolPsOnOff) {
        boolean set_val = false;
        // Any nonzero argument counts as on, so 1, 5 and -1 all set bit 0, and only 0 clears it.
        // The other bits of the argument are ignored.
        if(wolPsOnOff == 0)	{
        	set_val = false;
        }
        else{
        	set_val = true;
        }
        // Delegates to the read-modify-write overload with bit 0, so the other bits held by the
        // service are kept.
        return setHwSwOnOff(set_val,0);
    }
    /**
     * 获取WolPsOnOff标志
     * @return WolPsOnOff标志
     */
    public int getHwSwOnOff() {
        try {
            // Makes the same remote call as getWolPsOnOff, so the two methods return the same
            // word.
            return mKtcSettingsService.getWolPsOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 设置WolPsOnOff标志
     * @return true or false
     */
    //设置WOL硬件开关机
    public boolean setHwSwOnOff(int set) {
        try {
            // Writes the whole word and replaces every bit. To change one bit, use the boolean
            // overload below.
            return mKtcSettingsService.setWolPsOnOff(set);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 置位或清除WolPsOnOff标志中的第set_no位
     * @return true or false
     */
    //设置WOL硬件开关机
    public boolean setHwSwOnOff(boolean en, int set_no) {
    	try {
    		// If this read fails, the RemoteException below returns false and nothing is
    		// written back.
    		int set_value = mKtcSettingsService.getWolPsOnOff();
    		if(en){
    			// Example: a stored word of 6 (binary 110) with en true and set_no 0 gives 6 | 1 =
    			// 7. Java uses only the low five bits of an int shift count, so set_no 32 acts
    			// like 0.
    			set_value |= 1<< set_no;
    		}
     	    else{
     		    // Example: a stored word of 6 with en false and set_no 2 gives 6 & ~4 = 2.
     		    // Clearing a bit that is already 0 leaves the word unchanged, and the write still
     		    // takes place.
     		    set_value &= ~(1<< set_no);
    	    }
    		// Returns the result of the write, which is false if the service refuses or the call
    		// throws.
    		return mKtcSettingsService.setWolPsOnOff(set_value);
    	} catch (RemoteException e) {
    		e.printStackTrace();
    		return false;
    	}
    }

    public String getCommonBoardScreenInfo() {
		// From here on, wrappers return after the catch block instead of inside it. The effect is
		// the same: null means the call failed or the service returned null.
		try {
			return mKtcSettingsService.getCommonBoardScreenInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getCommonBoardMotherboardInfo() {
		try {
			return mKtcSettingsService.getCommonBoardMotherboardInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getCommonBoardCustomInfo() {
		try {
			return mKtcSettingsService.getCommonBoardCustomInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean setCommonBoardScreenInfo(String value) {
		try {
			// The string is passed through unchanged. False covers both refusal and failure.
			return mKtcSettingsService.setCommonBoardScreenInfo(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

    /**
     * Returns 0 on failure, the same value the service itself might report.
     */
    public int getUsbUpgrade() {
        try {
            return mKtcSettingsService.getUsbUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The int flag is passed through with no check here.
     */
    public boolean setUsbUpgrade(int UsbUpgrade_fg) {
        try {
            return mKtcSettingsService.setUsbUpgrade(UsbUpgrade_fg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getWakeReason() {
        try {
            // This is a different remote method from getWakeUpReason, though both give 0 on
            // failure.
            return mKtcSettingsService.getWakeReason();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }



    public String getKSDANumber() {
        try {
            // Unlike the other string getters in this group, a failure here gives an empty string
            // rather than null.
            return mKtcSettingsService.getKSDANumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean setCommonBoardMotherboardInfo(String value) {
        try {
            return mKtcSettingsService.setCommonBoardMotherboardInfo(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setCommonBoardCustomInfo(String value) {
        try {
            return mKtcSettingsService.setCommonBoardCustomInfo(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Each EDID getter returns the raw byte array from the service. Nothing here checks its length
     * or checksum, and null means the call failed.
     */
    public byte [] getHdmi14EdidBin() {
        try {
            return mKtcSettingsService.getHdmi14EdidBin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte [] getHdmi20EdidBin() {
        try {
            return mKtcSettingsService.getHdmi20EdidBin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte [] getHdmi21EdidBin() {
        try {
            return mKtcSettingsService.getHdmi21EdidBin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte [] getVgaEdidBin() {
        try {
            return mKtcSettingsService.getVgaEdidBin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The EDID setters pass the caller's array to the service unchanged and return its result, or
     * false on failure.
     */
    public boolean setHdmi14EdidBin(byte[] edidBin) {
        try {
            return mKtcSettingsService.setHdmi14EdidBin(edidBin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setHdmi20EdidBin(byte[] edidBin) {
        try {
            return mKtcSettingsService.setHdmi20EdidBin(edidBin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setHdmi21EdidBin(byte[] edidBin) {
        try {
            return mKtcSettingsService.setHdmi21EdidBin(edidBin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setVgaEdidBin(byte[] edidBin) {
        try {
            return mKtcSettingsService.setVgaEdidBin(edidBin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getPanelName() {
        try {
            return mKtcSettingsService.getPanelName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on failure. The key bytes are not checked against getHdcpKeyMD5 anywhere in
     * this class.
     */
    public byte [] getHdcpKey() {
        try {
            return mKtcSettingsService.getHdcpKey();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The array goes to the service as given. This class does not compute or compare any digest.
     */
    public boolean setHdcpKey(byte[] hdcpKey) {
        try {
            return mKtcSettingsService.setHdcpKey(hdcpKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    public byte [] getHdcpKeyMD5() {
        try {
            return mKtcSettingsService.getHdcpKeyMD5();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 on failure, the same fallback as the other int getters.
     */
    public int getBoardVersion() {
        try {
            return mKtcSettingsService.getBoardVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean setHdcpKeyMD5(byte[] hdcpKeyMD5) {
        try {
            return mKtcSettingsService.setHdcpKeyMD5(hdcpKeyMD5);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only asks the service to reload the key. getHdcpKeyReLoadCnt reads the count the service
     * keeps.
     */
    public boolean setHdcpKeyReLoad() {
        try {
            return mKtcSettingsService.setHdcpKeyReLoad();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 on failure, which looks the same as a count of zero.
     */
    public int getHdcpKeyReLoadCnt() {
        try {
            return mKtcSettingsService.getHdcpKeyReLoadCnt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public int getNoOperationStandbyTime() {
        // Unlike the other int getters, failure gives 3 rather than 0, so a stored 3 and a failed
        // call look the same.
        try {
            return mKtcSettingsService.getNoOperationStandbyTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Void setter: the value is passed through and failures are only printed.
     */
    public void setNoOperationStandbyTime(int hours) {
        try {
             mKtcSettingsService.setNoOperationStandbyTime(hours);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The audio configuration strings pass through unparsed, and each getter returns null on
     * failure.
     */
    public String getAudSpkConf() {
        try {
            return mKtcSettingsService.getAudSpkConf();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAudSubConf() {
        try {
            return mKtcSettingsService.getAudSubConf();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setAudSubConf(String AudSubConf) {
        try {
            return mKtcSettingsService.setAudSubConf(AudSubConf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean setAudSpkConf(String AudSpkConf) {
        try {
            return mKtcSettingsService.setAudSpkConf(AudSpkConf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False also results when the call fails, so it does not prove anything about the board.
     */
    public boolean isW62BBoard () {
        try {
            return mKtcSettingsService.isW62BBoard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The UART response and verify data have getter and setter pairs. Getters return the service's
     * bytes or null, and setters pass the array through and return its result or false.
     */
    public byte [] getUartPowerStatusResponseData() {
        try {
            return mKtcSettingsService.getUartPowerStatusResponseData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setUartPowerStatusResponseData(byte[] value) {
        try {
            return mKtcSettingsService.setUartPowerStatusResponseData(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte [] getUartPowerStatusVerifyData() {
        try {
            return mKtcSettingsService.getUartPowerStatusVerifyData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setUartPowerStatusVerifyData(byte[] value) {
        try {
            return mKtcSettingsService.setUartPowerStatusVerifyData(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte [] getUartWakeUpResponseData() {
        try {
            return mKtcSettingsService.getUartWakeUpResponseData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as the power-status pair above: the array is passed through unchanged.
     */
    public boolean setUartWakeUpResponseData(byte[] value) {
        try {
            return mKtcSettingsService.setUartWakeUpResponseData(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte [] getUartWakeUpVerifyData() {
        try {
            return mKtcSettingsService.getUartWakeUpVerifyData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setUartWakeUpVerifyData(byte[] value) {
        try {
            return mKtcSettingsService.setUartWakeUpVerifyData(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
