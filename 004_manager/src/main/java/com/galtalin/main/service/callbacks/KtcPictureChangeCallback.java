package com.galtalin.main.service.callbacks;

/**
 * A client's callback for picture changes reported by the KTC TV service. The Android-8 and
 * Android-9 managers report different events, so each has a default that ignores it.
 */
public interface KtcPictureChangeCallback {
    /** The panel light was switched off (true) or on (false). */
    default void onLightClose(boolean status) {
    }

    /** The panel light level changed. */
    default void onLightChange(int value) {
    }
}
