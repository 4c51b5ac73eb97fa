package o;

/**
 * The parser of one protobuf-lite message type (the bundled runtime's parser);
 * {@link removeDefaultApplication} is its base. The app parses no message through it, so, as in the
 * shrunk first commit, it declares no parse method.
 */
public interface MessageParser<MessageType> {
}
