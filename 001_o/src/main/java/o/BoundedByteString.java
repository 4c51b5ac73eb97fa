package o;

/**
 * A byte sequence over a slice of an array: length bytes from offset. Every index is shifted by
 * the offset.
 */
final class BoundedByteString extends LiteralByteString {
    private final int offset;
    private final int length;

    BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public byte byteAt(int index) {
        if (index < 0 || index >= length) {
            throw new ArrayIndexOutOfBoundsException("Index " + index + ", size " + length);
        }
        return bytes[offset + index];
    }

    @Override
    byte internalByteAt(int index) {
        return bytes[offset + index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    protected int getOffset() {
        return offset;
    }
}
