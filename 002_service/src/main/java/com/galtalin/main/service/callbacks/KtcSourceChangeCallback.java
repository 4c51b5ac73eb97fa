package com.galtalin.main.service.callbacks;

/**
 * A client's callback for source lock, name and priority changes reported by the KTC TV service
 * (Android-8 API).
 */
public interface KtcSourceChangeCallback {
    void onLockChange(int sourceId, int lock);
    void onNameChange(int sourceId, String name);
    void onPriorityChange(int sourceId, int priority);
}
