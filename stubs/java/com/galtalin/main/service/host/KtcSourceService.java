// Stand-in for the input-source area of the TV board's system service "ktc_service" (Android-9
// API), a device: it keeps what is set (current, boot and last source, names, locks, HDMI out,
// no-signal shutdown, shutdown and reboot requests) and answers what is asked. A source's name is
// its own identifier until one is set, as on the board.
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcSource;

import java.util.Map;
import java.util.TreeMap;

public class KtcSourceService extends IKtcSource.Stub {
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

    public KtcSourceService() {
        values.put("CurrentSource", "HDMI1");
        values.put("BootSource", "LAST");
    }

    @Override
    public synchronized boolean setSource(String source) {
        if (source == null) {
            return false;
        }
        values.put("LastSource", values.get("CurrentSource"));
        values.put("CurrentSource", source);
        return true;
    }

    @Override public String getCurrentSource() { return value("CurrentSource", null); }
    @Override public String getLastSource() { return value("LastSource", null); }
    @Override public String getSourceNameBySource(String source) { return value("SourceName/" + source, source); }
    @Override public int getBoardVerVaule() { return value("BoardVerVaule", 0); }
    @Override public String getBootSource() { return value("BootSource", null); }
    @Override public int getEDIDVersion() { return value("EDIDVersion", 0); }
    @Override public boolean getHDMICEC() { return value("HDMICEC", false); }
    @Override public int getHDMIOUTVersion() { return value("HDMIOUTVersion", 0); }
    @Override public int getHdmiLogicalAddress(int a) { return value("HdmiLogicalAddress/" + a, 0); }
    @Override public boolean getHdmiTcFlag() { return value("HdmiTcFlag", false); }
    @Override public int getHdmioutFirmwareVersion() { return value("HdmioutFirmwareVersion", 0); }
    @Override public int getShutdownTimeForNosignal() { return value("ShutdownTimeForNosignal", 0); }
    @Override public boolean getSourceAutoJump() { return value("SourceAutoJump", false); }
    @Override public Map<String,String> getSourceLock() { return value("SourceLock", new java.util.HashMap<>()); }
    @Override public boolean getSourceLockBySource(String a) { return value("SourceLockBySource/" + a, false); }
    @Override public Map<String,String> getSourceName() { return value("SourceName", new java.util.HashMap<>()); }
    @Override public Map<String,String> getSourcePriority() { return value("SourcePriority", new java.util.HashMap<>()); }
    @Override public boolean getSourceUITranslucent() { return value("SourceUITranslucent", false); }
    @Override public boolean isExistHDMIOUTInterface() { return value("ExistHDMIOUTInterface", false); }
    @Override public boolean isSignalStable(String a) { return value("SignalStable/" + a, false); }
    @Override public boolean reboot() { put("reboot", java.util.Arrays.asList()); return true; }
    @Override public boolean setBootSource(String a) { put("BootSource", a); return true; }
    @Override public boolean setEDIDVersion(int a) { put("EDIDVersion", a); return true; }
    @Override public boolean setHDMICEC(boolean a) { put("HDMICEC", a); return true; }
    @Override public boolean setHDMIOUTVersion(int a) { put("HDMIOUTVersion", a); return true; }
    @Override public void setHdmiLogicalAddress(int a, int b) { put("HdmiLogicalAddress/" + a, b); }
    @Override public boolean setHdmiOutUpgrade() { put("setHdmiOutUpgrade", java.util.Arrays.asList()); return true; }
    @Override public boolean setOPSState(boolean a) { put("OPSState", a); return true; }
    @Override public boolean setShutdownTimeForNosignal(int a) { put("ShutdownTimeForNosignal", a); return true; }
    @Override public boolean setSourceAutoJump(boolean a) { put("SourceAutoJump", a); return true; }
    @Override public boolean setSourceEnable(boolean a) { put("SourceEnable", a); return true; }
    @Override public boolean setSourceLock(Map<String,String> a) { put("SourceLock", a); return true; }
    @Override public boolean setSourceLockBySource(String a, boolean b) { put("SourceLockBySource/" + a, b); return true; }
    @Override public boolean setSourceName(String a, String b) { put("SourceName/" + a, b); return true; }
    @Override public boolean setSourcePriority(Map<String,String> a) { put("SourcePriority", a); return true; }
    @Override public void setSourceUITranslucent(boolean a) { put("SourceUITranslucent", a); }
    @Override public boolean shutdown() { put("shutdown", java.util.Arrays.asList()); return true; }
    @Override public boolean vgaAutoAdjust() { put("vgaAutoAdjust", java.util.Arrays.asList()); return true; }
}
