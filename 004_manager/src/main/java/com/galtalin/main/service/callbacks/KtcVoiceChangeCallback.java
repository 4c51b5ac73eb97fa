package com.galtalin.main.service.callbacks;

/**
 * A client's callback for volume and mute changes reported by the KTC TV service (Android-9 API).
 */
public interface KtcVoiceChangeCallback {
    void onVolumeChange(int value);
    void onMuteStateChange(boolean mute);
}
