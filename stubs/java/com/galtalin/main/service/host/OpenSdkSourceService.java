// Stand-in for the source area of the OEM board's "customOpenSdk", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.open.sdk.service.IOpenSdkSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSdkSourceService extends IOpenSdkSource.Stub {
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

    @Override public boolean setSource(String source) { put("Source", source); return true; }
    @Override public String getCurrentSource() { return value("Source", "HDMI1"); }
    @Override public String getLastSource() { return value("LastSource", "HDMI1"); }
    @Override public boolean setBootSource(String source) { put("BootSource", source); return true; }
    @Override public String getBootSource() { return value("BootSource", "LAST"); }
    @Override public boolean isSignalStable(String source) { return value("SignalStable/" + source, false); }
    @Override public int getInputSourcePlugs() { return value("InputSourcePlugs", 0); }
    @Override public int getOpsOnOffState() { return value("OpsOnOffState", 0); }
    @Override public boolean setOPSState(boolean on) { put("OPSState", on); return true; }
    @Override public boolean setSourceEnable(boolean enable) { put("SourceEnable", enable); return true; }
    @Override public boolean setSourceName(String source, String name) { put("SourceName/" + source, name); return true; }
    @Override public Map<String,String> getSourceName() { return value("SourceName", new HashMap<>()); }
    @Override public String getSourceNameBySource(String source) { return value("SourceName/" + source, ""); }
    @Override public boolean setSourcePriority(Map<String,String> priority) { put("SourcePriority", priority); return true; }
    @Override public Map<String,String> getSourcePriority() { return value("SourcePriority", new HashMap<>()); }
    @Override public boolean setSourceLock(Map<String,String> lock) { put("SourceLock", lock); return true; }
    @Override public Map<String,String> getSourceLock() { return value("SourceLock", new HashMap<>()); }
    @Override public boolean setSourceLockBySource(String source, boolean lock) { put("SourceLock/" + source, lock); return true; }
    @Override public boolean getSourceLockBySource(String source) { return value("SourceLock/" + source, false); }
    @Override public boolean setSourceAutoJump(boolean enable) { put("SourceAutoJump", enable); return true; }
    @Override public boolean getSourceAutoJump() { return value("SourceAutoJump", false); }
    @Override public void setSourceUITranslucent(boolean translucent) { put("SourceUITranslucent", translucent); }
    @Override public boolean getSourceUITranslucent() { return value("SourceUITranslucent", false); }
    @Override public boolean setShutdownTimeForNosignal(int minutes) { put("ShutdownTimeForNosignal", minutes); return true; }
    @Override public int getShutdownTimeForNosignal() { return value("ShutdownTimeForNosignal", 0); }
    @Override public boolean setEDIDVersion(int version) { put("EDIDVersion", version); return true; }
    @Override public int getEDIDVersion() { return value("EDIDVersion", 0); }
    @Override public boolean setHDMICEC(boolean enable) { put("HDMICEC", enable); return true; }
    @Override public boolean getHDMICEC() { return value("HDMICEC", false); }
    @Override public boolean setHDMIOUTVersion(int version) { put("HDMIOUTVersion", version); return true; }
    @Override public int getHDMIOUTVersion() { return value("HDMIOUTVersion", 0); }
    @Override public void setHdmiLogicalAddress(int port, int address) { put("HdmiLogicalAddress/" + port, address); }
    @Override public int getHdmiLogicalAddress(int port) { return value("HdmiLogicalAddress/" + port, 0); }
    @Override public boolean getHdmiTcFlag() { return value("HdmiTcFlag", false); }
    @Override public int getHdmioutFirmwareVersion() { return value("HdmioutFirmwareVersion", 0); }
    @Override public boolean isExistHDMIOUTInterface() { return value("ExistHDMIOUTInterface", false); }
    @Override public boolean setHdmiOutUpgrade() { calls.add("setHdmiOutUpgrade"); return true; }
    @Override public boolean HdmiOutIsMute() { calls.add("HdmiOutIsMute"); return true; }
    @Override public void setHdmioutMute(boolean mute) { put("HdmioutMute", mute); }
    @Override public void setHdmioutNotMute(boolean notMute) { put("HdmioutNotMute", notMute); }
    @Override public int getBoardVerVaule() { return value("BoardVerVaule", 0); }
    @Override public boolean vgaAutoAdjust() { calls.add("vgaAutoAdjust"); return true; }
    @Override public boolean shutdown() { calls.add("shutdown"); return true; }
    @Override public boolean reboot() { calls.add("reboot"); return true; }
}
