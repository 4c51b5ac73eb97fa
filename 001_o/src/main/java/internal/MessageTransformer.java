package internal;

/**
 * Turns a value of type T into the transport's form U (bytes for MessageTransportFactory).
 */
public interface MessageTransformer<T, U> {
    U apply(T value);
}
