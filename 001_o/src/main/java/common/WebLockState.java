package common;

import android.content.Context;

/**
 * The shared web-kiosk state, readied before a web-lock site opens. No other part of the code keeps
 * state here, so readying it has nothing to reset.
 */
public final class WebLockState {

    public static final WebLockState instance = new WebLockState();

    private WebLockState() {
    }

    public void prepare(Context context) {
    }
}
