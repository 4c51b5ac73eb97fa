package o;

/**
 * The array decoders' out-registers (protobuf's ArrayDecoders.Registers): a read returns the next
 * position and leaves the value it decoded in the field of its kind.
 */
final class DecodeState {
    int intValue;
    long longValue;
    Object objectValue;
}
