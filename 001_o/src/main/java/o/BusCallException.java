package o;

@Preserved
class BusCallException extends EventBusRuntimeException {
    /**
     * Carries no message and no cause.
     */
    public BusCallException() {
        super();
    }
}
