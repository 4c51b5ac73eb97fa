package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An immutable sequence of bytes, as bytes fields and undecoded strings are kept (the runtime's
 * ByteString). The bytes are copied in, so later changes to the source array do not show through;
 * {@link LiteralByteString} holds a whole array and {@link BoundedByteString} a slice of one.
 */
public abstract class ByteSequence {
    public static final ByteSequence EMPTY = new LiteralByteString(new byte[0]);
    private int hash;

    ByteSequence() {
    }

    public static ByteSequence copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    /** Copies length bytes of the array from offset; a zero length gives EMPTY. */
    public static ByteSequence copyFrom(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        return length == 0 ? EMPTY : new LiteralByteString(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    /** Throws IndexOutOfBoundsException outside 0..size()-1. */
    public abstract byte byteAt(int index);

    /** The byte at index without a range check, for callers that already checked it. */
    abstract byte internalByteAt(int index);

    public abstract ByteSequence substring(int beginIndex, int endIndex);

    abstract void writeTo(ByteOutput output) throws zzhf.zza;

    protected abstract String toString(Charset charset);

    public abstract boolean isValidUtf8();

    /** Hash of length bytes from offset, continuing from hash (31 * h + b per byte). */
    protected abstract int partialHash(int hash, int offset, int length);

    public byte[] toByteArray() {
        int size = size();
        byte[] copy = new byte[size];
        for (int i = 0; i < size; i++) {
            copy[i] = internalByteAt(i);
        }
        return copy;
    }

    public String toUtf8String() {
        return size() == 0 ? "" : toString(StandardCharsets.UTF_8);
    }

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            // Like protobuf, a sequence hashing to zero gets 1 so the cache works.
            this.hash = h == 0 ? 1 : h;
        }
        return this.hash;
    }

    /** The cached hash, or 0 while it has not been computed. */
    protected final int peekCachedHashCode() {
        return this.hash;
    }

    /** Checks 0 <= beginIndex <= endIndex <= size and returns the length of the range. */
    static int checkRange(int beginIndex, int endIndex, int size) {
        int length = endIndex - beginIndex;
        if ((beginIndex | endIndex | length | (size - endIndex)) < 0) {
            if (beginIndex < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + beginIndex + " < 0");
            }
            if (endIndex < beginIndex) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + beginIndex + ", " + endIndex);
            }
            throw new IndexOutOfBoundsException("End index: " + endIndex + " >= " + size);
        }
        return length;
    }

    @Override
    public String toString() {
        return "<ByteSequence size=" + size() + ">";
    }
}
