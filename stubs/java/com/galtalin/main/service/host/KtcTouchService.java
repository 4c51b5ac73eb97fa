// Stand-in for the touch area (Android-9 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcTouch;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcTouchService extends IKtcTouch.Stub {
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

    @Override public boolean isPctouchEnable() { return value("PctouchEnable", false); }
    @Override public void setPctouchEnable(boolean enable) { put("PctouchEnable", enable); }
    @Override public boolean isSecondTouchUsing() { return value("SecondTouchUsing", false); }
    @Override public void setSecondTouchUsing(boolean using) { put("SecondTouchUsing", using); }
    @Override public void setSecondTouchDisable(boolean disable) { put("SecondTouchDisable", disable); }
    @Override public void setEventInfo(int info) { put("EventInfo", info); }
    @Override public int setTouchDiviScreenType(int type) { put("TouchDiviScreenType", type); return 0; }
    @Override public int setTouchPenType(int type) { put("TouchPenType", type); return 0; }
    @Override public int setTouchPullDownType(int type) { put("TouchPullDownType", type); return 0; }
    @Override public int setTouchTypeEnable(boolean enable) { put("TouchTypeEnable", enable); return 0; }
    @Override public void touchShutdown() { calls.add("touchShutdown"); }
}
