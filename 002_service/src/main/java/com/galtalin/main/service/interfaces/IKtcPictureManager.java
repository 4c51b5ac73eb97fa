package com.galtalin.main.service.interfaces;

import com.galtalin.main.service.callbacks.KtcPictureChangeCallback;

public interface IKtcPictureManager {
	void setPictureBrightness(int values);
	int getPictureBrightness();
	void setPictureConstrast(int values);
	int getPictureConstrast();
	void setPictureSaturation(int values);
	int getPictureSaturation();
	void setPictureSharpness(int values);
	int getPictureSharpness();
	void setPictureColorTemperature(int values);
	/**
	 * Set as an int but read back as a String; zoom works the same way, and picture mode has no
	 * getter.
	 */
	String getPictureColorTemperature();
	void setPictureMode(int values);
	void setPictureZoom(int values);
	String getPictureZoom();
	
	void registerChangeListener(KtcPictureChangeCallback changeListener);
	void unRegisterChangeListener();
}
