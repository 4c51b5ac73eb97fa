// Stand-in for the TV area (Android-8 API: input source by number, HDMI out, no-signal shutdown) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcTv;
import com.galtalin.main.service.IKtcTvListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcTvService extends IKtcTv.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IKtcTvListener> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public void setInputSource(int source) { put("InputSource", source); }
    @Override public int getCurrentInputSource() { return value("InputSource", 0); }
    @Override public int getCurrentTvInputSource() { return value("CurrentTvInputSource", 0); }
    @Override public void setHdmioutSwitch(int value) { put("HdmioutSwitch", value); }
    @Override public int getHdmioutSwitch() { return value("HdmioutSwitch", 0); }
    @Override public void setHdmioutMute(boolean mute) { put("HdmioutMute", mute); }
    @Override public int getHdmioutMute() { return value("HdmioutMute", 0); }
    @Override public void setNoSignalShutdownTime(int minutes) { put("NoSignalShutdownTime", minutes); }
    @Override public int getNoSignalShutdownTime() { return value("NoSignalShutdownTime", 0); }
    @Override public int getNoSignalShutdownTimeByMode() { return value("NoSignalShutdownTimeByMode", 0); }
    @Override public long getNoSignalShutdownTimeByMilliseconds() { return value("NoSignalShutdownTimeByMilliseconds", 0L); }
    @Override public void setSourceType(int type) { put("SourceType", type); }
    @Override public int getSourceType() { return value("SourceType", 0); }
    @Override public void startRootActivity(int source, int flag) { calls.add("startRootActivity"); }
    @Override public void sendNosignalChangeBroadcast() { calls.add("sendNosignalChangeBroadcast"); }
    @Override public void registTvChangeListener(IKtcTvListener listener) { listeners.add(listener); }
}
