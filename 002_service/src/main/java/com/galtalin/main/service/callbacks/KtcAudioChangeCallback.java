package com.galtalin.main.service.callbacks;

/**
 * A client's callback for sound changes reported by the KTC TV service (Android-8 API). A plain
 * callback: unlike the binder listener, its methods declare no RemoteException.
 */
public interface KtcAudioChangeCallback {
    void onVolumeChange(int value);
    void onBalanceChange(int value);
    void onBassChange(int value);
    void onTrebleChange(int value);
    void onOutputModeChange(int mode);
    void onMuteStateChange(boolean mute);
    void onSoundModeChange(int mode);
}
