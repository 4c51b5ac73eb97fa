package o;

@ClassMetadata
class BusCallException extends EventBusRuntimeException {
    /**
     * Carries no message and no cause.
     */
    public BusCallException() {
        super();
    }
}
