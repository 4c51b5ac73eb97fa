package com.google.android.gms.internal.measurement;

/**
 * The coded output stream of the protobuf runtime bundled in measurement (its obfuscated name):
 * writes tags and values in the wire format into a flat byte array. Running out of space throws
 * {@link zza}.
 */
public final class zzhf extends o.ByteOutput {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public zzhf(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    /** The bytes not written yet. */
    public int spaceLeft() {
        return limit - position;
    }

    public void writeTag(int fieldNumber, int wireType) throws zza {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /** A negative int is written as its 64-bit sign extension, ten bytes long. */
    public void writeInt32NoTag(int value) throws zza {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public void writeUInt32NoTag(int value) throws zza {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) throws zza {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeFixed32NoTag(int value) throws zza {
        for (int i = 0; i < 4; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    public void writeFixed64NoTag(long value) throws zza {
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    public void writeRawByte(byte value) throws zza {
        if (position >= limit) {
            throw new zza(position, limit, 1);
        }
        buffer[position++] = value;
    }

    public void writeRawBytes(byte[] value) throws zza {
        if (value.length > limit - position) {
            throw new zza(position, limit, value.length);
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    /** Writes the bytes at once; the array is copied into the buffer, so nothing keeps it. */
    @Override
    public void writeLazy(byte[] value, int offset, int length) throws zza {
        if (length > limit - position) {
            throw new zza(position, limit, length);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** Size of a varint field: its tag and the value as an unsigned varint. */
    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    /** Size of a fixed64 field: its tag and eight bytes. */
    public static int computeFixed64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + 8;
    }

    /** Size of a fixed32 field: its tag and four bytes. */
    public static int computeFixed32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + 4;
    }

    /** Size of a bytes field: its tag, the length varint and the bytes. */
    public static int computeBytesSize(int fieldNumber, o.ByteSequence value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.size()) + value.size();
    }

    /**
     * Size of a message-set item holding already encoded bytes: the item group's start and end tags
     * (field 1), the type id (field 2) and the payload (field 3).
     */
    public static int computeRawMessageSetExtensionSize(int fieldNumber, o.ByteSequence value) {
        return computeTagSize(1) * 2 + computeTagSize(2) + computeUInt32SizeNoTag(fieldNumber)
                + computeBytesSize(3, value);
    }

    /** Out of space in the array (CodedOutputStream.OutOfSpaceException). */
    public static class zza extends java.io.IOException {
        zza(int position, int limit, int length) {
            super("CodedOutputStream was writing to a flat byte array and ran out of space. (pos: "
                    + position + ", limit: " + limit + ", len: " + length + ")");
        }
    }
}
