// Stand-in for the Ockers (TouchView, Android 8) settings area of the TV board's system service
// "ktc_service", a device: it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import android.os.IInterface;

import com.galtalin.main.service.IOckersSettings;
import com.galtalin.main.service.IKtcAudioChangeListener;
import com.galtalin.main.service.IKtcDisplayChangeLisrener;
import com.galtalin.main.service.IKtcPictureChangeListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcOckersService extends IOckersSettings.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IInterface> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public void closeOPS() { calls.add("closeOPS"); }
    @Override public void openOPS() { calls.add("openOPS"); }
    @Override public boolean isOpsInserted() { return value("OpsInserted", false); }
    @Override public boolean isOpsOpened() { return value("OpsOpened", false); }
    @Override public int getTemperature() { return value("Temperature", 40); }
    @Override public boolean getAutoBacklightEnable() { return value("AutoBacklightEnable", false); }
    @Override public void setAutoBacklightEnable(boolean enable, boolean showUi) { put("AutoBacklightEnable", enable); }
    @Override public int getBacklightValues() { return value("BacklightValues", 100); }
    @Override public void setBacklightValues(int value) { put("BacklightValues", value); }
    @Override public void setBrightness(int value) { put("Brightness", value); }
    @Override public void startAutoBacklightHandler() { calls.add("startAutoBacklightHandler"); }
    @Override public void stopAutoBacklightHandler() { calls.add("stopAutoBacklightHandler"); }
    @Override public int getVolume() { return value("Volume", 30); }
    @Override public void setVolume(int value, boolean showUi) { put("Volume", value); }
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
    @Override public void setMuteState(boolean mute, boolean showUi) { put("MuteState", mute); }
    @Override public int getCurrentInputSource() { return value("InputSource", 0); }
    @Override public int getCurrentTvInputSource() { return value("CurrentTvInputSource", 0); }
    @Override public void setInputSource(int source) { put("InputSource", source); }
    @Override public int getHdmioutMute() { return value("HdmioutMute", 0); }
    @Override public void setHdmioutMute(boolean mute) { put("HdmioutMute", mute); }
    @Override public int getHdmioutSwitch() { return value("HdmioutSwitch", 0); }
    @Override public void setHdmioutSwitch(int value) { put("HdmioutSwitch", value); }
    @Override public int getNoSignalShutdownTime() { return value("NoSignalShutdownTime", 0); }
    @Override public void setNoSignalShutdownTime(int minutes) { put("NoSignalShutdownTime", minutes); }
    @Override public long getNoSignalShutdownTimeByMilliseconds() { return value("NoSignalShutdownTimeByMilliseconds", 0L); }
    @Override public int getNoSignalShutdownTimeByMode() { return value("NoSignalShutdownTimeByMode", 0); }
    @Override public int getSourceType() { return value("SourceType", 0); }
    @Override public void setSourceType(int type) { put("SourceType", type); }
    @Override public void startRootActivity(int source, int flag) { calls.add("startRootActivity"); }
    @Override public void sendNosignalChangeBroadcast() { calls.add("sendNosignalChangeBroadcast"); }
    @Override public int getPictureBrightness() { return value("PictureBrightness", 50); }
    @Override public void setPictureBrightness(int value) { put("PictureBrightness", value); }
    @Override public String getPictureColorTemperature() { return value("PictureColorTemperature", ""); }
    @Override public void setPictureColorTemperature(int value) { put("PictureColorTemperature", value); }
    @Override public int getPictureConstrast() { return value("PictureConstrast", 50); }
    @Override public void setPictureConstrast(int value) { put("PictureConstrast", value); }
    @Override public int getPictureSaturation() { return value("PictureSaturation", 50); }
    @Override public void setPictureSaturation(int value) { put("PictureSaturation", value); }
    @Override public void setPictureSharpness(int value) { put("PictureSharpness", value); }
    @Override public String getPictureZoom() { return value("PictureZoom", ""); }
    @Override public void setPictureZoom(int value) { put("PictureZoom", value); }
    @Override public boolean isBootlockEnable() { return value("BootlockEnable", false); }
    @Override public void setBootlockEnable(boolean enable) { put("BootlockEnable", enable); }
    @Override public boolean isKeypadlockEnable() { return value("KeypadlockEnable", false); }
    @Override public void setKeypadlockEnable(boolean enable) { put("KeypadlockEnable", enable); }
    @Override public boolean isRemotelockEnable() { return value("RemotelockEnable", false); }
    @Override public void setRemotelockEnable(boolean enable) { put("RemotelockEnable", enable); }
    @Override public boolean isTouchlockEnable() { return value("TouchlockEnable", false); }
    @Override public void setTouchlockEnable(boolean enable) { put("TouchlockEnable", enable); }
    @Override public void registerAudioChangeListener(IKtcAudioChangeListener listener) { listeners.add(listener); }
    @Override public void unregisterAudioChangeListener(IKtcAudioChangeListener listener) { listeners.remove(listener); }
    @Override public void registerDisplayChangeListener(IKtcDisplayChangeLisrener listener) { listeners.add(listener); }
    @Override public void unregisterDisplayChangeListener(IKtcDisplayChangeLisrener listener) { listeners.remove(listener); }
    @Override public void registerPictureChangeListener(IKtcPictureChangeListener listener) { listeners.add(listener); }
    @Override public void unregisterPictureChangeListener(IKtcPictureChangeListener listener) { listeners.remove(listener); }
}
