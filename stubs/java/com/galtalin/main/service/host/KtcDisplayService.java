// Stand-in for the display area (Android-8 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcDisplay;
import com.galtalin.main.service.IKtcDisplayChangeLisrener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcDisplayService extends IKtcDisplay.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IKtcDisplayChangeLisrener> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public void setBrightness(int value) { put("Brightness", value); }
    @Override public int getBacklightValues() { return value("BacklightValues", 100); }
    @Override public void setBacklightValues(int value) { put("BacklightValues", value); }
    @Override public boolean getAutoBacklightEnable() { return value("AutoBacklightEnable", false); }
    @Override public void setAutoBacklightEnable(boolean enable, boolean showUi) { put("AutoBacklightEnable", enable); }
    @Override public void startAutoBacklightHandler() { calls.add("startAutoBacklightHandler"); }
    @Override public void stopAutoBacklightHandler() { calls.add("stopAutoBacklightHandler"); }
    @Override public void registerChangeListener(IKtcDisplayChangeLisrener listener) { listeners.add(listener); }
    @Override public void unRegisterChangeListener(IKtcDisplayChangeLisrener listener) { listeners.remove(listener); }
}
