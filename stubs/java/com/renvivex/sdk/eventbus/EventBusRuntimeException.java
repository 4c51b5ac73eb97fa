// Stand-in for the board vendor's OpenSDK (not served by any registry): thrown by
// OsEventBus for a bad subscriber or a failing subscriber method.
package com.renvivex.sdk.eventbus;

public class EventBusRuntimeException extends RuntimeException {

    public EventBusRuntimeException() {
    }

    public EventBusRuntimeException(String message) {
        super(message);
    }

    public EventBusRuntimeException(Throwable cause) {
        super(cause);
    }
}
