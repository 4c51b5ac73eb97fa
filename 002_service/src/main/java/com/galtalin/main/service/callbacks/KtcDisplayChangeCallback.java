package com.galtalin.main.service.callbacks;

/**
 * A client's callback for backlight changes reported by the KTC TV service (Android-8 API).
 */
public interface KtcDisplayChangeCallback {
    void lightValue(int value);
    void autoLightState(boolean enabled);
}
