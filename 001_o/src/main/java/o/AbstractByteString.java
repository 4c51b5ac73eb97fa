package o;

/**
 * A byte sequence that holds its bytes itself rather than joining other sequences (the runtime's
 * LeafByteString): it can compare a range of its bytes with another sequence directly.
 */
abstract class AbstractByteString extends ByteSequence {
    /** True when the first length bytes of this sequence equal other's bytes from offset. */
    abstract boolean equalsRange(ByteSequence other, int offset, int length);
}
