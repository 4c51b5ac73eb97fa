/*
 * Declares a generic message parser that holds a static, empty extension registry.
 */
package o;

public class removeDefaultApplication<MessageType extends ProtoMessage>
        implements MessageParser<MessageType> {
    private static final ProtoExtensionRegistry restrictions = ProtoExtensionRegistry.emptyRegistry();
}
