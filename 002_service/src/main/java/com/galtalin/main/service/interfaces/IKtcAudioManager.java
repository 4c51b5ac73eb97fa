package com.galtalin.main.service.interfaces;

import com.galtalin.main.service.callbacks.KtcAudioChangeCallback;

/**
 * Client-facing audio API; implementations forward each call to the audio part of the service
 * registered as ktc_service.
 */
public interface IKtcAudioManager {
	void setVolume(int volumeValues, boolean isShowUI);
	int getVolume();
	void setBalance(int balanceValues);
	int getBalance();
	void setBass(int bassValues);
	int getBass();
	void setTreble(int trebleValues);
	int getTreble();
	void setOutputMode(int soundOutputMode);
	int getOutputMode();
	void setMuteState(boolean muteState, boolean isShowUI);
	boolean getMuteState();
	void setSoundMode(int soundMode);
	int getSoundMode();
	
	void registerChangeListener(KtcAudioChangeCallback changeListener);
	/**
	 * Takes no argument, so it detaches every callback added through registerChangeListener at
	 * once.
	 */
	void unRegisterChangeListener();
}
