// Stand-in for the voice (sound) area (Android-9 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcVoice;
import com.galtalin.main.service.IKtcVoiceChangeListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcVoiceService extends IKtcVoice.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IKtcVoiceChangeListener> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public int getVolume() { return value("Volume", 30); }
    @Override public void setVolume(int value, boolean showUi) { put("Volume", value); }
    @Override public boolean getMuteState() { return value("MuteState", false); }
    @Override public void setMuteState(boolean mute, boolean showUi) { put("MuteState", mute); }
    @Override public void setVolumeMute(boolean mute) { put("MuteState", mute); }
    @Override public int getBalance() { return value("Balance", 50); }
    @Override public void setBalance(int value) { put("Balance", value); }
    @Override public int getBass() { return value("Bass", 50); }
    @Override public void setBass(int value) { put("Bass", value); }
    @Override public int getTreble() { return value("Treble", 50); }
    @Override public void setTreble(int value) { put("Treble", value); }
    @Override public String getSoundMode() { return value("SoundMode", "STANDARD"); }
    @Override public boolean setSoundMode(String mode) { put("SoundMode", mode); return true; }
    @Override public int getSpeakerState() { return value("SpeakerState", 0); }
    @Override public void setSpeakerState(int state) { put("SpeakerState", state); }
    @Override public boolean getTouchSoundState() { return value("TouchSoundState", false); }
    @Override public void setTouchSoundState(boolean enable) { put("TouchSoundState", enable); }
    @Override public void unRegistChangeListener(IKtcVoiceChangeListener listener) { listeners.remove(listener); }
}
