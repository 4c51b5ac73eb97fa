/*
 * An event-bus runtime exception that carries neither a message nor a cause.
 */
package o;

import com.renvivex.sdk.eventbus.EventBusRuntimeException;

@ClassMetadata
class BusCallException extends EventBusRuntimeException {
    public BusCallException() {
        super();
    }
}
