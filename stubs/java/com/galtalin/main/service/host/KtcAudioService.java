// Stand-in for the audio area (Android-8 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set), and tells its
// registered listeners when the volume or the mute state changes.
package com.galtalin.main.service.host;

import android.os.RemoteException;

import com.galtalin.main.service.IKtcAudio;
import com.galtalin.main.service.IKtcAudioChangeListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcAudioService extends IKtcAudio.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IKtcAudioChangeListener> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public int getVolume() { return value("Volume", 30); }
    @Override public void setVolume(int value, boolean showUi) throws RemoteException {
        put("Volume", value);
        for (IKtcAudioChangeListener listener : listeners) listener.onVolumeChange(value);
    }
    @Override public int getBalance() { return value("Balance", 50); }
    @Override public void setBalance(int value) { put("Balance", value); }
    @Override public int getBass() { return value("Bass", 50); }
    @Override public void setBass(int value) { put("Bass", value); }
    @Override public int getTreble() { return value("Treble", 50); }
    @Override public void setTreble(int value) { put("Treble", value); }
    @Override public int getOutputMode() { return value("OutputMode", 0); }
    @Override public void setOutputMode(int mode) { put("OutputMode", mode); }
    @Override public int getSoundMode() { return value("SoundMode", 0); }
    @Override public void setSoundMode(int mode) { put("SoundMode", mode); }
    @Override public boolean getMuteState() { return value("MuteState", false); }
    @Override public void setMuteState(boolean mute, boolean showUi) throws RemoteException {
        put("MuteState", mute);
        for (IKtcAudioChangeListener listener : listeners) listener.onMuteStateChange(mute);
    }
    @Override public void registChangeListener(IKtcAudioChangeListener listener) { listeners.add(listener); }
    @Override public void unRegistChangeListener(IKtcAudioChangeListener listener) { listeners.remove(listener); }
}
