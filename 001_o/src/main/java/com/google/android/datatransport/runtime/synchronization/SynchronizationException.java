package com.google.android.datatransport.runtime.synchronization;

/**
 * The event store's critical section could not be entered (its database stayed locked): the
 * uploader gives up this attempt and schedules the next one.
 */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
