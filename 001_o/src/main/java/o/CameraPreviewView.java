package o;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** A camera preview: the camera is opened on {@link CameraThread} and shown in a surface. */
public class CameraPreviewView extends FrameLayout implements SurfaceHolder.Callback {
    public CameraThread cameraThread;
    protected Camera camera;
    private final SurfaceView surface;
    private boolean surfaceReady;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startCamera() {
        startCamera(CameraUtils.getDefaultCameraId());
    }

    public void startCamera(int cameraId) {
        if (cameraThread == null) {
            cameraThread = new CameraThread(this);
        }
        new Handler(cameraThread.getLooper()).post(new CameraThread$5(cameraThread, cameraId));
    }

    /** Called on the main thread with the opened camera (null when none could be opened). */
    void setupCamera(Camera camera) {
        stopCamera();
        this.camera = camera;
        if (camera != null && surfaceReady) startPreview();
    }

    public void stopCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }

    protected void startPreview() {
        try {
            camera.setPreviewDisplay(surface.getHolder());
            onPreviewStarting(camera);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lets a subclass hook into the preview before it starts. */
    protected void onPreviewStarting(Camera camera) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
