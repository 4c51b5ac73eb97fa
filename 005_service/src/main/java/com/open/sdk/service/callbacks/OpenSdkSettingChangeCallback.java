package com.open.sdk.service.callbacks;

/**
 * Callback for light status changes reported by the OpenSdk service.
 */
public interface OpenSdkSettingChangeCallback {
	/**
	 * Mirrors IOpenSdkSettingChangeListener.onLightStatusChange without the binder interface's
	 * RemoteException.
	 */
	void onLightStatusChange(boolean OpenStatus) ;
}
