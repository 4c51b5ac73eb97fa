// Stand-in for the picture area of the OEM board's "customOpenSdk", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.open.sdk.service.IOpenSdkPicture;
import com.open.sdk.service.IOpenSdkPictureChangeListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSdkPictureService extends IOpenSdkPicture.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<IOpenSdkPictureChangeListener> listeners = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public int getPictureMode() { return value("PictureMode", 0); }
    @Override public void setPictureMode(int mode) { put("PictureMode", mode); }
    @Override public int getBackLight() { return value("BackLight", 100); }
    @Override public void setBackLight(int value) { put("BackLight", value); }
    @Override public int getBrightness() { return value("Brightness", 50); }
    @Override public void setBrightness(int value) { put("Brightness", value); }
    @Override public int getSharpness() { return value("Sharpness", 10); }
    @Override public void setSharpness(int value) { put("Sharpness", value); }
    @Override public int getSaturation() { return value("Saturation", 50); }
    @Override public void setSaturation(int value) { put("Saturation", value); }
    @Override public int getHue() { return value("Hue", 50); }
    @Override public void setHue(int value) { put("Hue", value); }
    @Override public int getContrast() { return value("Contrast", 50); }
    @Override public void setContrast(int value) { put("Contrast", value); }
    @Override public int getColorTemperature() { return value("ColorTemperature", 0); }
    @Override public void setColorTemperature(int value) { put("ColorTemperature", value); }
    @Override public int getZoomMode() { return value("ZoomMode", 0); }
    @Override public void setZoomMode(int value) { put("ZoomMode", value); }
    @Override public int getColorRange() { return value("ColorRange", 0); }
    @Override public void setColorRange(int value) { put("ColorRange", value); }
    @Override public int setColorGain(int rgb, int value) { put("ColorGain/" + rgb, value); return 0; }
    @Override public int getColorGain(int rgb) { return value("ColorGain/" + rgb, 0); }
    @Override public boolean ifRgbInited() { calls.add("ifRgbInited"); return true; }
    @Override public int getHdr() { return value("Hdr", 0); }
    @Override public void setHdr(int value) { put("Hdr", value); }
    @Override public int getIsPictureInMedia() { return value("IsPictureInMedia", 0); }
    @Override public void setIsPictureInMedia(int value) { put("IsPictureInMedia", value); }
    @Override public void setLightState(boolean isOpen) { put("LightState", isOpen); }
    @Override public boolean getLightState() { return value("LightState", false); }
    @Override public void setLightValue(int brightness) { put("LightValue", brightness); }
    @Override public int getLightValue() { return value("LightValue", 0); }
    @Override public boolean initTempRGB() { calls.add("initTempRGB"); return true; }
    @Override public void setTempRGB(int rgb, int value) { put("TempRGB/" + rgb, value); }
    @Override public int getTempRGB(int rgb) { return value("TempRGB/" + rgb, 0); }
    @Override public boolean setAllSourceTempRGB(int rValue, int gValue, int bValue) { put("AllSourceTempRGB/" + rValue, bValue); return true; }
    @Override public void registChangeListener(IOpenSdkPictureChangeListener listener) { listeners.add(listener); }
    @Override public void unRegistChangeListener(IOpenSdkPictureChangeListener listener) { listeners.remove(listener); }
}
