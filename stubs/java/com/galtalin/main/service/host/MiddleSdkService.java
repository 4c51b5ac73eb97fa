// Stand-in for the middle SDK area (language, OTA, wallpaper, settings units) of the OEM board's "customOpenSdk", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.open.sdk.service.IMiddleSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MiddleSdkService extends IMiddleSdk.Stub {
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

    @Override public String getApiVersion() { return value("ApiVersion", "1.0"); }
    @Override public boolean getUpdateUIEnable() { return value("UpdateUIEnable", false); }
    @Override public void setUpdateUIEnable(boolean enable) { put("UpdateUIEnable", enable); }
    @Override public boolean setLanguage(String language) { put("Language", language); return true; }
    @Override public List<String> getAvailableLanguage() { return value("AvailableLanguage", new ArrayList<>()); }
    @Override public Map<String,String> getOtaMessage() { return value("OtaMessage", new HashMap<>()); }
    @Override public void setOtaStart() { calls.add("setOtaStart"); }
    @Override public void setOtaMode(int mode) { put("OtaMode", mode); }
    @Override public void checkOtaAvailable() { calls.add("checkOtaAvailable"); }
    @Override public boolean getWallpaperDynamic() { return value("WallpaperDynamic", false); }
    @Override public void setWallpaperDynamic(boolean dynamic) { put("WallpaperDynamic", dynamic); }
    @Override public boolean getSettingsUnitEnable(String unit) { return value("SettingsUnitEnable/" + unit, false); }
    @Override public void setSettingsUnitEnable(String unit, boolean enable) { put("SettingsUnitEnable/" + unit, enable); }
    @Override public boolean getSettingsUnitBlur(String unit) { return value("SettingsUnitBlur/" + unit, false); }
    @Override public void setSettingsUnitBlur(String unit, boolean blur) { put("SettingsUnitBlur/" + unit, blur); }
}
