// Stand-in for the settings area of the OEM TV board's open SDK service "customOpenSdk" (a
// device): it keeps what is set (remote, keypad, touch and screen locks, RTC times, standby,
// backlight, board data) and answers what is asked.
package com.galtalin.main.service.host;

import com.open.sdk.service.IOpenSdkSettingChangeListener;
import com.open.sdk.service.IOpenSdkSettings;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSdkSettingsService extends IOpenSdkSettings.Stub {
    /** What is set, by name ("Source", "BootSource", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }
    private final List<IOpenSdkSettingChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registChangeListener(IOpenSdkSettingChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegistChangeListener(IOpenSdkSettingChangeListener listener) {
        listeners.remove(listener);
    }
    @Override public void cancelRTCBootTime() { put("cancelRTCBootTime", java.util.Arrays.asList()); }
    @Override public boolean firmwareUpgrade() { put("firmwareUpgrade", java.util.Arrays.asList()); return true; }
    @Override public boolean getAgeModeStatus() { return value("AgeModeStatus", false); }
    @Override public boolean getAllowsUserToSetLockSourceStatus() { return value("AllowsUserToSetLockSourceStatus", false); }
    @Override public boolean getAllowsUserToSetPowerSourceStatus() { return value("AllowsUserToSetPowerSourceStatus", false); }
    @Override public boolean getAutoBacklightEnable() { return value("AutoBacklightEnable", false); }
    @Override public boolean getAutoSwichWhenNoSignalStatus() { return value("AutoSwichWhenNoSignalStatus", false); }
    @Override public boolean getBacklightStatus() { return value("BacklightStatus", false); }
    @Override public int getBaudRate() { return value("BaudRate", 0); }
    @Override public int getBootMode() { return value("BootMode", 0); }
    @Override public String getDaysLeftEndDate() { return value("DaysLeftEndDate", null); }
    @Override public boolean getDaysLeftOpen() { return value("DaysLeftOpen", false); }
    @Override public String getDaysLeftTitle() { return value("DaysLeftTitle", null); }
    @Override public String getDeviceModel() { return value("DeviceModel", null); }
    @Override public String getDeviceName() { return value("DeviceName", null); }
    @Override public int getEnergyWarningLevel() { return value("EnergyWarningLevel", 0); }
    @Override public boolean getEnergyWarningStatus() { return value("EnergyWarningStatus", false); }
    @Override public int getHdcpKeyReLoadCnt() { return value("HdcpKeyReLoadCnt", 0); }
    @Override public String getKSDANumber() { return value("KSDANumber", null); }
    @Override public boolean getLANStatus() { return value("LANStatus", false); }
    @Override public int getLightSensorValue() { return value("LightSensorValue", 0); }
    @Override public boolean getNoOperationShutdownStatus() { return value("NoOperationShutdownStatus", false); }
    @Override public int getNoOperationStandbyTime() { return value("NoOperationStandbyTime", 0); }
    @Override public Map<String,String> getRTCBootTime() { return value("RTCBootTime", new java.util.HashMap<>()); }
    @Override public Map<String,String> getRTCShutdownTime() { return value("RTCShutdownTime", new java.util.HashMap<>()); }
    @Override public Map<String,Integer> getRTCTime() { return value("RTCTime", new java.util.HashMap<>()); }
    @Override public int getRunTime() { return value("RunTime", 0); }
    @Override public String getScreenLockPassword() { return value("ScreenLockPassword", null); }
    @Override public boolean getScreenLockState() { return value("ScreenLockState", false); }
    @Override public String getSerialNum() { return value("SerialNum", null); }
    @Override public String getSoftwareVersion() { return value("SoftwareVersion", null); }
    @Override public boolean getSystemLog() { return value("SystemLog", false); }
    @Override public int getTemperatureVal() { return value("TemperatureVal", 0); }
    @Override public String getTouchDriveVersion() { return value("TouchDriveVersion", null); }
    @Override public String getTouchVersion() { return value("TouchVersion", null); }
    @Override public boolean getWOLPCOnlyStatus() { return value("WOLPCOnlyStatus", false); }
    @Override public boolean getWOSStatus() { return value("WOSStatus", false); }
    @Override public int getWakeUpReason() { return value("WakeUpReason", 0); }
    @Override public boolean isImageFreezed() { return value("ImageFreezed", false); }
    @Override public boolean isKeypadlockEnable() { return value("KeypadlockEnable", false); }
    @Override public boolean isLightSensorEnable() { return value("LightSensorEnable", false); }
    @Override public boolean isRS232Enable() { return value("RS232Enable", false); }
    @Override public boolean isRemotelockEnable() { return value("RemotelockEnable", false); }
    @Override public boolean isTemperatureEnabled() { return value("TemperatureEnabled", false); }
    @Override public boolean isTouchlockEnable() { return value("TouchlockEnable", false); }
    @Override public boolean isW62BBoard() { return value("W62BBoard", false); }
    @Override public boolean isWOLEnable() { return value("WOLEnable", false); }
    @Override public boolean setAgeMode(boolean a) { put("AgeMode", a); return true; }
    @Override public boolean setAllowsUserToSetLockSource(boolean a) { put("AllowsUserToSetLockSource", a); return true; }
    @Override public boolean setAllowsUserToSetPowerSource(boolean a) { put("AllowsUserToSetPowerSource", a); return true; }
    @Override public void setAutoBacklightEnable(boolean a) { put("AutoBacklightEnable", a); }
    @Override public boolean setAutoSwichWhenNoSignal(boolean a) { put("AutoSwichWhenNoSignal", a); return true; }
    @Override public boolean setBacklightOnOff(boolean a) { put("BacklightOnOff", a); return true; }
    @Override public boolean setBootMode(int a) { put("BootMode", a); return true; }
    @Override public boolean setDaysLeftEndDate(String a) { put("DaysLeftEndDate", a); return true; }
    @Override public boolean setDaysLeftOpen(boolean a) { put("DaysLeftOpen", a); return true; }
    @Override public boolean setDaysLeftTitle(String a) { put("DaysLeftTitle", a); return true; }
    @Override public void setDeviceName(String a) { put("DeviceName", a); }
    @Override public void setEnergyWarningLevel(int a) { put("EnergyWarningLevel", a); }
    @Override public void setEnergyWarningStatus(boolean a) { put("EnergyWarningStatus", a); }
    @Override public boolean setHdcpKeyReLoad() { put("setHdcpKeyReLoad", java.util.Arrays.asList()); return true; }
    @Override public boolean setImageFreezed(boolean a) { put("ImageFreezed", a); return true; }
    @Override public void setKeypadlockEnable(boolean a) { put("KeypadlockEnable", a); }
    @Override public boolean setLAN(boolean a) { put("LAN", a); return true; }
    @Override public boolean setLightSensorEnable(boolean a) { put("LightSensorEnable", a); return true; }
    @Override public void setNoOperationShutdownStatus(boolean a) { put("NoOperationShutdownStatus", a); }
    @Override public void setNoOperationStandbyTime(int a) { put("NoOperationStandbyTime", a); }
    @Override public void setPasswordEmpty() { put("setPasswordEmpty", java.util.Arrays.asList()); }
    @Override public void setRTCBootTime(String a, int b) { put("RTCBootTime/" + a, b); }
    @Override public void setRTCShutdownTime(String a, String b) { put("RTCShutdownTime/" + a, b); }
    @Override public void setRTCTime(int a, int b, int c, int d, int e, int f, int g) { put("setRTCTime", java.util.Arrays.asList(a, b, c, d, e, f, g)); }
    @Override public void setRemotelockEnable(boolean a) { put("RemotelockEnable", a); }
    @Override public void setScreenLockPassword(String a) { put("ScreenLockPassword", a); }
    @Override public void setScreenLockState(boolean a) { put("ScreenLockState", a); }
    @Override public boolean setScreenlockEnable(boolean a) { put("ScreenlockEnable", a); return true; }
    @Override public void setTemperatureEnable(boolean a) { put("TemperatureEnable", a); }
    @Override public boolean setTouchlockEnable(boolean a) { put("TouchlockEnable", a); return true; }
    @Override public boolean setWOLPCOnly(boolean a) { put("WOLPCOnly", a); return true; }
    @Override public boolean setWOS(boolean a) { put("WOS", a); return true; }
}
