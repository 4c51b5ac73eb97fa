package o;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** Finds a camera of the device. */
public final class CameraLookup {

    /** The id of the first camera the camera service lists, or null when there is none. */
    public static String find(Context context) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = cameraManager == null ? null : cameraManager.getCameraIdList();
            return ids == null || ids.length == 0 ? null : ids[0];
        } catch (Exception e) {
            return null;
        }
    }
}
