// Stand-in for the picture area of the TV board's system service "ktc_service" (Android-9 API), a
// device: a plain store of the picture values, starting at the board's factory values, that tells
// its registered listeners when the panel light changes.
package com.galtalin.main.service.host;

import android.os.RemoteException;

import com.galtalin.main.service.IKtcPicture;
import com.galtalin.main.service.IKtcPictureChangeListener;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcPictureService extends IKtcPicture.Stub {
    /** The values by name ("Brightness", "Contrast", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    private final Map<Integer, Integer> colorGain = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> tempRgb = new ConcurrentHashMap<>();
    private final List<IKtcPictureChangeListener> listeners = new CopyOnWriteArrayList<>();

    public KtcPictureService() {
        values.put("PictureMode", 1);
        values.put("BackLight", 100);
        values.put("Brightness", 50);
        values.put("Contrast", 50);
        values.put("Sharpness", 10);
        values.put("Saturation", 50);
        values.put("Hue", 50);
        values.put("ColorTemperature", 1);
        values.put("ZoomMode", 10);
        values.put("ColorRange", 0);
        values.put("Hdr", 0);
        values.put("IsPictureInMedia", 0);
        values.put("LightState", true);
        values.put("LightValue", 100);
    }

    private synchronized int get(String name) {
        return (Integer) values.get(name);
    }

    private synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @Override public int getPictureMode() { return get("PictureMode"); }
    @Override public void setPictureMode(int mode) { put("PictureMode", mode); }
    @Override public int getBackLight() { return get("BackLight"); }
    @Override public void setBackLight(int value) { put("BackLight", value); }
    @Override public int getBrightness() { return get("Brightness"); }
    @Override public void setBrightness(int value) { put("Brightness", value); }
    @Override public int getSharpness() { return get("Sharpness"); }
    @Override public void setSharpness(int value) { put("Sharpness", value); }
    @Override public int getSaturation() { return get("Saturation"); }
    @Override public void setSaturation(int value) { put("Saturation", value); }
    @Override public int getHue() { return get("Hue"); }
    @Override public void setHue(int value) { put("Hue", value); }
    @Override public int getContrast() { return get("Contrast"); }
    @Override public void setContrast(int value) { put("Contrast", value); }
    @Override public int getColorTemperature() { return get("ColorTemperature"); }
    @Override public void setColorTemperature(int value) { put("ColorTemperature", value); }
    @Override public int getZoomMode() { return get("ZoomMode"); }
    @Override public void setZoomMode(int value) { put("ZoomMode", value); }
    @Override public int getColorRange() { return get("ColorRange"); }
    @Override public void setColorRange(int value) { put("ColorRange", value); }

    @Override
    public int setColorGain(int rgb, int value) {
        colorGain.put(rgb, value);
        return value;
    }

    @Override
    public int getColorGain(int rgb) {
        Integer value = colorGain.get(rgb);
        return value == null ? 128 : value;
    }

    @Override public boolean ifRgbInited() { return !tempRgb.isEmpty(); }
    @Override public int getHdr() { return get("Hdr"); }
    @Override public void setHdr(int value) { put("Hdr", value); }
    @Override public int getIsPictureInMedia() { return get("IsPictureInMedia"); }
    @Override public void setIsPictureInMedia(int value) { put("IsPictureInMedia", value); }

    @Override
    public void setLightState(boolean isOpen) throws RemoteException {
        put("LightState", isOpen);
        for (IKtcPictureChangeListener listener : listeners) {
            listener.onLightClose(!isOpen);
        }
    }

    @Override
    public synchronized boolean getLightState() {
        return (Boolean) values.get("LightState");
    }

    @Override
    public void setLightValue(int brightness) throws RemoteException {
        put("LightValue", brightness);
        for (IKtcPictureChangeListener listener : listeners) {
            listener.onLightChange(brightness);
        }
    }

    @Override public int getLightValue() { return get("LightValue"); }

    @Override
    public boolean initTempRGB() {
        for (int rgb = 0; rgb < 3; rgb++) {
            tempRgb.put(rgb, 128);
        }
        return true;
    }

    @Override public void setTempRGB(int rgb, int value) { tempRgb.put(rgb, value); }

    @Override
    public int getTempRGB(int rgb) {
        Integer value = tempRgb.get(rgb);
        return value == null ? 128 : value;
    }

    @Override
    public boolean setAllSourceTempRGB(int rValue, int gValue, int bValue) {
        tempRgb.put(0, rValue);
        tempRgb.put(1, gValue);
        tempRgb.put(2, bValue);
        return true;
    }

    @Override
    public void registChangeListener(IKtcPictureChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegistChangeListener(IKtcPictureChangeListener listener) {
        listeners.remove(listener);
    }
}
