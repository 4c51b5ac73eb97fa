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

    /** Android 8 (Ockers service): the contrast changed. */
    default void pictureConstrastValue(int value) {
    }

    /** Android 8: the brightness changed. */
    default void pictureBrightnessValue(int value) {
    }

    /** Android 8: the sharpness changed. */
    default void pictureSharpnessValue(int value) {
    }

    /** Android 8: the saturation changed. */
    default void pictureSaturationValue(int value) {
    }

    /** Android 8: the colour temperature changed (by name). */
    default void pictureColorTemperature(String value) {
    }

    /** Android 8: the zoom changed (by name). */
    default void pictureZoom(String value) {
    }
}
