package o;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Opens a camera on the camera thread, then hands it to the scanner view on the main thread. */
public class CameraThread$5 implements Runnable {
    private final CameraThread thread;
    private final int cameraId;

    public CameraThread$5(CameraThread thread, int cameraId) {
        this.thread = thread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        final Camera camera = CameraUtils.openCamera(cameraId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                thread.view.setupCamera(camera);
            }
        });
    }
}
