package o;

import android.hardware.Camera;

/** Camera lookup of the scanner; the helpers live in {@link NetworkPanePolicy}. */
public class CameraUtils {

    /** The first back camera, else the last camera, or -1 when there is none. */
    public static int getDefaultCameraId() {
        return NetworkPanePolicy.findBackCameraId();
    }

    /** The camera with this id (-1: the default one), or null. */
    public static Camera openCamera(int cameraId) {
        return NetworkPanePolicy.openCamera(cameraId);
    }
}
