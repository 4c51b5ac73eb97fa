package com.open.sdk.service.callbacks;

/**
 * Callback for sound setting changes reported by the OpenSdk service.
 */
public interface OpenSdkVoiceChangeCallback {
	/**
	 * A plain callback: unlike the binder listeners, these methods declare no RemoteException.
	 */
	void onVolumeChange(int VolumeValue);
	void onMuteStateChange(boolean ifMuteState);
}
