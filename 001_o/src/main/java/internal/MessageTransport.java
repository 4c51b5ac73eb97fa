package internal;

/**
 * A named transport of T values, made by MessageTransportFactory.
 */
public interface MessageTransport<T> {
}
