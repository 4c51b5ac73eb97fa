package com.galtalin.main.service.callbacks;

/**
 * Receives setting change notifications; each method is called when its setting changes.
 */
public interface KtcSettingChangeCallback {
	//背景的改变的回调
	void onNoSignalBackgroundChange();

    void onScreenSaverChange();

	void onWallPaperChange();

    void onSidebarLockStatus(boolean isLock, int lockState);

	void onSideAllLockStatus(int lockState);

    // the panel light was switched (Android-9 settings manager)
    default void onLightStatusChange(boolean enable) {
    }
}
