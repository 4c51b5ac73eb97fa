package o;

/**
 * Marker type for messages, parameterized by the message type.
 */
public interface MessageLite<MessageType> {
}
