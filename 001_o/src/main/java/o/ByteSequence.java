package o;

import java.util.Arrays;

/**
 * An immutable sequence of bytes, as bytes fields and undecoded strings are kept. The bytes are
 * copied in, so later changes to the source array do not show through.
 */
public class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    private final byte[] bytes;
    private int hash;

    ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] bytes) {
        return bytes.length == 0 ? EMPTY : new ByteSequence(bytes.clone());
    }

    public int size() {
        return this.bytes.length;
    }

    public boolean isEmpty() {
        return this.bytes.length == 0;
    }

    /** Throws IndexOutOfBoundsException outside 0..size()-1. */
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    public String toUtf8String() {
        return Utf8.decode(this.bytes);
    }

    public boolean isValidUtf8() {
        return Utf8.isValid(this.bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof ByteSequence && Arrays.equals(this.bytes, ((ByteSequence) obj).bytes);
    }

    @Override
    public int hashCode() {
        int h = this.hash;
        if (h == 0) {
            // Like protobuf, an empty or all-hashing-to-zero sequence hashes to 1 so the cache works.
            h = Arrays.hashCode(this.bytes);
            this.hash = h == 0 ? 1 : h;
        }
        return this.hash;
    }

    @Override
    public String toString() {
        return "<ByteSequence size=" + this.bytes.length + ">";
    }
}
