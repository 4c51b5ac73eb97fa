// Stand-in for the camera area (Android-9 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcCameraService extends IKtcCamera.Stub {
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

    @Override public List<String> getCameras() { return value("Cameras", new ArrayList<>()); }
    @Override public List<String> getCameras2() { return value("Cameras2", new ArrayList<>()); }
    @Override public List<String> getCameraNames() { return value("CameraNames", new ArrayList<>()); }
    @Override public String getCameraNameByID(String id) { return value("CameraNameByID/" + id, ""); }
    @Override public String getDefaultCamera() { return value("DefaultCamera", ""); }
    @Override public String getDefaultCameraName() { return value("DefaultCameraName", ""); }
    @Override public int[] getDefaultCameraVPID() { return value("DefaultCameraVPID", new int[0]); }
    @Override public int setDefaultCamera(String id) { put("DefaultCamera", id); return 0; }
    @Override public int setDefaultCameraByName(String name) { put("DefaultCameraName", name); return 0; }
    @Override public String getCameraHolderPackage() { return value("CameraHolderPackage", ""); }
}
