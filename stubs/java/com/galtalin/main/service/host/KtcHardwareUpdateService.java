// Stand-in for the hardware-update area (Android-9 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcHardwareUpdate;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcHardwareUpdateService extends IKtcHardwareUpdate.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public int getAMPType() { return value("AMPType", 0); }
    @Override public String getBassSpeakerModel() { return value("BassSpeakerModel", ""); }
    @Override public String getCustomerName() { return value("CustomerName", ""); }
    @Override public int getFL7102DeviceId() { return value("FL7102DeviceId", 0); }
    @Override public int getFL7102FirmwareVersion() { return value("FL7102FirmwareVersion", 0); }
    @Override public int getHdcpKeyLoadCnt() { return value("HdcpKeyLoadCnt", 0); }
    @Override public String getMotherboardModel() { return value("MotherboardModel", ""); }
    @Override public String getScreenModel() { return value("ScreenModel", ""); }
    @Override public String getSpeakerModel() { return value("SpeakerModel", ""); }
    @Override public boolean isHardwareUpdateEnable() { return value("HardwareUpdateEnable", false); }
    @Override public boolean setHardwareUpdateEnable(boolean enable) { put("HardwareUpdateEnable", enable); return true; }
    @Override public boolean startScript(String script) { calls.add("startScript"); return true; }
    @Override public boolean updateFL7102Firmware() { calls.add("updateFL7102Firmware"); return true; }
    @Override public boolean writeBassSpeakerModel(String model) { put("BassSpeakerModel", model); return true; }
    @Override public boolean writeCustomerName(String name) { put("CustomerName", name); return true; }
    @Override public boolean writeMotherboardModel(String model) { put("MotherboardModel", model); return true; }
    @Override public boolean writeScreenModel(String model) { put("ScreenModel", model); return true; }
    @Override public boolean writeSpeakerModel(String model) { put("SpeakerModel", model); return true; }
}
