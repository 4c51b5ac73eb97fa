// Stand-in for the settings area of the TV board's system service "ktc_service" (Android-9 API),
// a device: it keeps what is set (locks, RTC boot and shutdown times, wake-on-LAN, standby, device
// name, board data) and answers what is asked; it tells its registered listeners when the panel
// light is switched.
package com.galtalin.main.service.host;

import android.os.RemoteException;

import com.galtalin.main.service.IKtcSettingChangeListener;
import com.galtalin.main.service.IKtcSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcSettingsService extends IKtcSettings.Stub {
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
    private final List<IKtcSettingChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** The boot time ("HH:mm") and its weekday mask (bit 0 = Monday), as the board stores them. */
    @Override
    public void setRTCBootTime(String time, int weekdays) {
        Map<String, String> boot = new HashMap<>();
        boot.put("time", time);
        boot.put("weekdays", String.valueOf(weekdays));
        put("RTCBootTime", boot);
    }

    /** The shutdown time ("HH:mm") and its weekday flag. */
    @Override
    public void setRTCShutdownTime(String time, String weekdays) {
        Map<String, String> shutdown = new HashMap<>();
        shutdown.put("time", time);
        shutdown.put("weekdays", weekdays);
        put("RTCShutdownTime", shutdown);
    }

    @Override public Map<String, String> getRTCBootTime() { return value("RTCBootTime", new HashMap<>()); }
    @Override public Map<String, String> getRTCShutdownTime() { return value("RTCShutdownTime", new HashMap<>()); }

    @Override
    public synchronized void cancelRTCBootTime() {
        values.remove("RTCBootTime");
    }

    @Override
    public boolean setBacklightOnOff(boolean on) throws RemoteException {
        put("BacklightOnOff", on);
        for (IKtcSettingChangeListener listener : listeners) {
            listener.onLightStatusChange(on);
        }
        return true;
    }

    @Override
    public void registChangeListener(IKtcSettingChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegistChangeListener(IKtcSettingChangeListener listener) {
        listeners.remove(listener);
    }
    @Override public boolean factoryReset() { put("factoryReset", java.util.Arrays.asList()); return true; }
    @Override public boolean firmwareUpgrade() { put("firmwareUpgrade", java.util.Arrays.asList()); return true; }
    @Override public boolean getAgeModeStatus() { return value("AgeModeStatus", false); }
    @Override public boolean getAllowsUserToSetLockSourceStatus() { return value("AllowsUserToSetLockSourceStatus", false); }
    @Override public boolean getAllowsUserToSetPowerSourceStatus() { return value("AllowsUserToSetPowerSourceStatus", false); }
    @Override public String getAudSpkConf() { return value("AudSpkConf", null); }
    @Override public String getAudSubConf() { return value("AudSubConf", null); }
    @Override public boolean getAutoSwichWhenNoSignalStatus() { return value("AutoSwichWhenNoSignalStatus", false); }
    @Override public boolean getBacklightStatus() { return value("BacklightStatus", false); }
    @Override public int getBaudRate() { return value("BaudRate", 0); }
    @Override public int getBoardVersion() { return value("BoardVersion", 0); }
    @Override public int getBootMode() { return value("BootMode", 0); }
    @Override public int getBootTimeAmount() { return value("BootTimeAmount", 0); }
    @Override public String getCommonBoardCustomInfo() { return value("CommonBoardCustomInfo", null); }
    @Override public String getCommonBoardMotherboardInfo() { return value("CommonBoardMotherboardInfo", null); }
    @Override public String getCommonBoardScreenInfo() { return value("CommonBoardScreenInfo", null); }
    @Override public String getDaysLeftEndDate() { return value("DaysLeftEndDate", null); }
    @Override public boolean getDaysLeftOpen() { return value("DaysLeftOpen", false); }
    @Override public String getDaysLeftTitle() { return value("DaysLeftTitle", null); }
    @Override public String getDeviceModel() { return value("DeviceModel", null); }
    @Override public String getDeviceName() { return value("DeviceName", null); }
    @Override public int getEnergyWarningLevel() { return value("EnergyWarningLevel", 0); }
    @Override public boolean getEnergyWarningStatus() { return value("EnergyWarningStatus", false); }
    @Override public byte[] getHdcpKey() { return value("HdcpKey", new byte[0]); }
    @Override public byte[] getHdcpKeyMD5() { return value("HdcpKeyMD5", new byte[0]); }
    @Override public int getHdcpKeyReLoadCnt() { return value("HdcpKeyReLoadCnt", 0); }
    @Override public byte[] getHdmi14EdidBin() { return value("Hdmi14EdidBin", new byte[0]); }
    @Override public byte[] getHdmi20EdidBin() { return value("Hdmi20EdidBin", new byte[0]); }
    @Override public byte[] getHdmi21EdidBin() { return value("Hdmi21EdidBin", new byte[0]); }
    @Override public String getKSDANumber() { return value("KSDANumber", null); }
    @Override public boolean getLANStatus() { return value("LANStatus", false); }
    @Override public int getLightSensorValue() { return value("LightSensorValue", 0); }
    @Override public byte[] getMacAddress() { return value("MacAddress", new byte[0]); }
    @Override public boolean getNoOperationShutdownStatus() { return value("NoOperationShutdownStatus", false); }
    @Override public int getNoOperationStandbyTime() { return value("NoOperationStandbyTime", 0); }
    @Override public String getPanelName() { return value("PanelName", null); }
    @Override public Map<String,Integer> getRTCTime() { return value("RTCTime", new java.util.HashMap<>()); }
    @Override public int getRunTime() { return value("RunTime", 0); }
    @Override public String getScreenLockPassword() { return value("ScreenLockPassword", null); }
    @Override public boolean getScreenLockState() { return value("ScreenLockState", false); }
    @Override public String getSerialNum() { return value("SerialNum", null); }
    @Override public String getSerialNumber() { return value("SerialNumber", null); }
    @Override public String getSoftwareVersion() { return value("SoftwareVersion", null); }
    @Override public boolean getSystemLog() { return value("SystemLog", false); }
    @Override public int getTemperatureVal() { return value("TemperatureVal", 0); }
    @Override public String getTouchDriveVersion() { return value("TouchDriveVersion", null); }
    @Override public String getTouchVersion() { return value("TouchVersion", null); }
    @Override public byte[] getUartPowerStatusResponseData() { return value("UartPowerStatusResponseData", new byte[0]); }
    @Override public byte[] getUartPowerStatusVerifyData() { return value("UartPowerStatusVerifyData", new byte[0]); }
    @Override public byte[] getUartWakeUpResponseData() { return value("UartWakeUpResponseData", new byte[0]); }
    @Override public byte[] getUartWakeUpVerifyData() { return value("UartWakeUpVerifyData", new byte[0]); }
    @Override public int getUsbUpgrade() { return value("UsbUpgrade", 0); }
    @Override public byte[] getVgaEdidBin() { return value("VgaEdidBin", new byte[0]); }
    @Override public boolean getWOLPCOnlyStatus() { return value("WOLPCOnlyStatus", false); }
    @Override public boolean getWOSStatus() { return value("WOSStatus", false); }
    @Override public int getWakeReason() { return value("WakeReason", 0); }
    @Override public int getWakeUpReason() { return value("WakeUpReason", 0); }
    @Override public int getWakeUpSource() { return value("WakeUpSource", 0); }
    @Override public int getWolPsOnOff() { return value("WolPsOnOff", 0); }
    @Override public boolean isImageFreezed() { return value("ImageFreezed", false); }
    @Override public boolean isLightSensorEnable() { return value("LightSensorEnable", false); }
    @Override public boolean isRS232Enable() { return value("RS232Enable", false); }
    @Override public boolean isTemperatureEnabled() { return value("TemperatureEnabled", false); }
    @Override public boolean isTouchlockEnable() { return value("TouchlockEnable", false); }
    @Override public boolean isW62BBoard() { return value("W62BBoard", false); }
    @Override public boolean isWOLEnable() { return value("WOLEnable", false); }
    @Override public boolean setAgeMode(boolean a) { put("AgeMode", a); return true; }
    @Override public boolean setAllowsUserToSetLockSource(boolean a) { put("AllowsUserToSetLockSource", a); return true; }
    @Override public boolean setAllowsUserToSetPowerSource(boolean a) { put("AllowsUserToSetPowerSource", a); return true; }
    @Override public boolean setAudSpkConf(String a) { put("AudSpkConf", a); return true; }
    @Override public boolean setAudSubConf(String a) { put("AudSubConf", a); return true; }
    @Override public boolean setAutoSwichWhenNoSignal(boolean a) { put("AutoSwichWhenNoSignal", a); return true; }
    @Override public boolean setBaudRate(int a) { put("BaudRate", a); return true; }
    @Override public boolean setBootMode(int a) { put("BootMode", a); return true; }
    @Override public boolean setBootTimeAmount(int a) { put("BootTimeAmount", a); return true; }
    @Override public boolean setCommonBoardCustomInfo(String a) { put("CommonBoardCustomInfo", a); return true; }
    @Override public boolean setCommonBoardMotherboardInfo(String a) { put("CommonBoardMotherboardInfo", a); return true; }
    @Override public boolean setCommonBoardScreenInfo(String a) { put("CommonBoardScreenInfo", a); return true; }
    @Override public boolean setDaysLeftEndDate(String a) { put("DaysLeftEndDate", a); return true; }
    @Override public boolean setDaysLeftOpen(boolean a) { put("DaysLeftOpen", a); return true; }
    @Override public boolean setDaysLeftTitle(String a) { put("DaysLeftTitle", a); return true; }
    @Override public void setDeviceName(String a) { put("DeviceName", a); }
    @Override public void setEnergyWarningLevel(int a) { put("EnergyWarningLevel", a); }
    @Override public void setEnergyWarningStatus(boolean a) { put("EnergyWarningStatus", a); }
    @Override public boolean setHdcpKey(byte[] a) { put("HdcpKey", a); return true; }
    @Override public boolean setHdcpKeyMD5(byte[] a) { put("HdcpKeyMD5", a); return true; }
    @Override public boolean setHdcpKeyReLoad() { put("setHdcpKeyReLoad", java.util.Arrays.asList()); return true; }
    @Override public boolean setHdmi14EdidBin(byte[] a) { put("Hdmi14EdidBin", a); return true; }
    @Override public boolean setHdmi20EdidBin(byte[] a) { put("Hdmi20EdidBin", a); return true; }
    @Override public boolean setHdmi21EdidBin(byte[] a) { put("Hdmi21EdidBin", a); return true; }
    @Override public boolean setImageFreezed(boolean a) { put("ImageFreezed", a); return true; }
    @Override public boolean setLAN(boolean a) { put("LAN", a); return true; }
    @Override public boolean setLightSensorEnable(boolean a) { put("LightSensorEnable", a); return true; }
    @Override public boolean setMacAddress(byte[] a) { put("MacAddress", a); return true; }
    @Override public void setNoOperationShutdownStatus(boolean a) { put("NoOperationShutdownStatus", a); }
    @Override public void setNoOperationStandbyTime(int a) { put("NoOperationStandbyTime", a); }
    @Override public boolean setRS232Enable(boolean a) { put("RS232Enable", a); return true; }
    @Override public void setRTCTime(int a, int b, int c, int d, int e, int f, int g) { put("setRTCTime", java.util.Arrays.asList(a, b, c, d, e, f, g)); }
    @Override public void setScreenLockPassword(String a) { put("ScreenLockPassword", a); }
    @Override public void setScreenLockState(boolean a) { put("ScreenLockState", a); }
    @Override public boolean setSerialNumber(String a) { put("SerialNumber", a); return true; }
    @Override public void setTemperatureEnable(boolean a) { put("TemperatureEnable", a); }
    @Override public boolean setTouchlockEnable(boolean a) { put("TouchlockEnable", a); return true; }
    @Override public boolean setUartPowerStatusResponseData(byte[] a) { put("UartPowerStatusResponseData", a); return true; }
    @Override public boolean setUartPowerStatusVerifyData(byte[] a) { put("UartPowerStatusVerifyData", a); return true; }
    @Override public boolean setUartWakeUpResponseData(byte[] a) { put("UartWakeUpResponseData", a); return true; }
    @Override public boolean setUartWakeUpVerifyData(byte[] a) { put("UartWakeUpVerifyData", a); return true; }
    @Override public boolean setUsbUpgrade(int a) { put("UsbUpgrade", a); return true; }
    @Override public boolean setVgaEdidBin(byte[] a) { put("VgaEdidBin", a); return true; }
    @Override public boolean setWOLEnable(boolean a) { put("WOLEnable", a); return true; }
    @Override public boolean setWOLPCOnly(boolean a) { put("WOLPCOnly", a); return true; }
    @Override public boolean setWOS(boolean a) { put("WOS", a); return true; }
    @Override public boolean setWakeUpSource(int a) { put("WakeUpSource", a); return true; }
    @Override public boolean setWolPsOnOff(int a) { put("WolPsOnOff", a); return true; }
}
