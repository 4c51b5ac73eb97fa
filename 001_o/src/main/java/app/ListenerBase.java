package app;

import android.util.Log;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;

/**
 * Follows the Cvte board's VGA auto-adjustment (picture position and phase): its start and how it
 * ended go to the log.
 */
public class ListenerBase implements ISDKPictureHelper.VGAAutoSetListener {
    private static final String TAG = "VgaAutoSet";

    @Override
    public void autoStart() {
        Log.i(TAG, "VGA auto adjustment started");
    }

    @Override
    public void autoEndFailed() {
        Log.w(TAG, "VGA auto adjustment failed");
    }

    @Override
    public void autoEndSucceed() {
        Log.i(TAG, "VGA auto adjustment done");
    }
}
