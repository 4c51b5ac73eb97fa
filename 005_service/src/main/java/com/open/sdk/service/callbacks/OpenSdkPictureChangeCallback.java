package com.open.sdk.service.callbacks;

/**
 * Callback for picture setting changes reported by the OpenSdk service.
 */
public interface OpenSdkPictureChangeCallback {
	/**
	 * OpenSdkPictureManager calls these on every registered callback, in registration order.
	 */
	void onLightClose(boolean ifLightClose) ;
	void onLightChange(int lightValue) ;
}
