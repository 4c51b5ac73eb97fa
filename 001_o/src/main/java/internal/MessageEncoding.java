package internal;

/**
 * The wire encoding a transport's bytes are in (MessageTransportFactory.createTransport).
 */
public final class MessageEncoding {
}
