package o;

import android.os.HandlerThread;

/** The thread the scanner opens its camera on, so the screen does not wait for the camera. */
public class CameraThread extends HandlerThread {
    final CameraPreviewView view;

    public CameraThread(CameraPreviewView view) {
        super("CameraThread");
        this.view = view;
        start();
    }
}
