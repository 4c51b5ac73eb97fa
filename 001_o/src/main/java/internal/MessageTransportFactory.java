/*
 * Builds a named MessageTransport from an encoding and a byte-array transformer.
 */
package internal;

public interface MessageTransportFactory {
   <T> MessageTransport<T> createTransport(String name, MessageEncoding encoding, MessageTransformer<T, byte[]> transformer);
}
