package o;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The activation-code scanner: a camera preview whose frames go to the code decoder, and each
 * decoded code to the result handler.
 *
 * <p>The decoder of the bundled scanner library (zbar's native ImageScanner) is not in the tree,
 * so {@link #decode} finds no code; the code can always be typed in instead.
 */
public class BarcodeScannerView extends CameraPreviewView implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(ScanResult result);
    }

    private List<CodeFormat> formats = new ArrayList<>();
    private ResultHandler resultHandler;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormats(List<CodeFormat> formats) {
        this.formats = formats;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    protected void onPreviewStarting(Camera camera) {
        camera.setPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ScanResult result = decode(data, camera);
        if (result != null && resultHandler != null) {
            ResultHandler handler = resultHandler;
            resultHandler = null;
            handler.handleResult(result);
        }
    }

    /** The code in this frame in one of the formats asked for, or null. */
    protected ScanResult decode(byte[] data, Camera camera) {
        return null;
    }
}
