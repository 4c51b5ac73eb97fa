package o;

import com.google.android.gms.internal.measurement.zzig;

/**
 * Decodes the protobuf wire format from a byte array (the runtime's CodedInputStream.ArrayDecoder).
 * Reads stop at the current limit that pushLimit sets for a nested message.
 */
final class ByteArrayReader extends WireReader {
    private final byte[] buffer;
    private final boolean immutable;
    private final int startPos;
    private int limit;
    private int bufferSizeAfterLimit;
    private int pos;
    private int lastTag;
    private int currentLimit = Integer.MAX_VALUE;

    ByteArrayReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.limit = offset + length;
        this.pos = offset;
        this.startPos = offset;
        this.immutable = immutable;
    }

    @Override
    public int readTag() throws zzig {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            // Field number 0 is not allowed.
            throw zzig.MediaBrowserCompat$CustomActionResultReceiver();
        }
        return lastTag;
    }

    @Override
    public void setLastTag(int tag) {
        lastTag = tag;
    }

    @Override
    public boolean skipField(int tag) throws zzig {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                skipGroup(tag);
                return true;
            case 4:
                // The end of the enclosing group.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw zzig.MediaBrowserCompat$MediaItem();
        }
    }

    /** Skips a group's fields up to its end tag, which must carry the same field number. */
    private void skipGroup(int startTag) throws zzig {
        // WireReader's position field counts the nesting depth, which depthLimit bounds.
        if (position >= depthLimit) {
            throw zzig.recursionLimitExceeded();
        }
        position++;
        int tag;
        do {
            tag = readTag();
        } while (tag != 0 && skipField(tag));
        position--;
        if (lastTag != ((startTag & ~7) | 4)) {
            throw zzig.IconCompatParcelizer();
        }
    }

    @Override
    public double readDouble() throws zzig {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float readFloat() throws zzig {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public long readUInt64() throws zzig {
        return readRawVarint64();
    }

    @Override
    public long readInt64() throws zzig {
        return readRawVarint64();
    }

    @Override
    public int readInt32() throws zzig {
        return readRawVarint32();
    }

    @Override
    public long readFixed64() throws zzig {
        return readRawLittleEndian64();
    }

    @Override
    public int readFixed32() throws zzig {
        return readRawLittleEndian32();
    }

    /** A sfixed64 value: eight little-endian bytes. */
    @Override
    public long readLong() throws zzig {
        return readRawLittleEndian64();
    }

    @Override
    public boolean readBool() throws zzig {
        return readRawVarint64() != 0;
    }

    @Override
    public String readString() throws zzig {
        int size = readLength();
        String value = new String(buffer, pos, size, Internals.UTF_8);
        pos += size;
        return value;
    }

    @Override
    public String readStringRequireUtf8() throws zzig {
        int size = readLength();
        String value = Utf8.decode(buffer, pos, size);
        pos += size;
        return value;
    }

    @Override
    public ByteSequence readBytes() throws zzig {
        int size = readLength();
        ByteSequence value = immutable && size > 0
                ? new BoundedByteString(buffer, pos, size)
                : ByteSequence.copyFrom(buffer, pos, size);
        pos += size;
        return value;
    }

    /** Reads a length prefix and checks that that many bytes remain before the limit. */
    private int readLength() throws zzig {
        int size = readRawVarint32();
        if (size < 0) {
            throw zzig.read();
        }
        if (size > limit - pos) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        return size;
    }

    @Override
    public int readUInt32() throws zzig {
        return readRawVarint32();
    }

    @Override
    public int readEnum() throws zzig {
        return readRawVarint32();
    }

    @Override
    public int readSInt32() throws zzig {
        return decodeZigZag32(readRawVarint32());
    }

    @Override
    public long readSInt64() throws zzig {
        return decodeZigZag64(readRawVarint64());
    }

    /** A varint read as an int: a value of more than 32 bits keeps its low 32. */
    @Override
    public int readRawInt32() throws zzig {
        return readRawVarint32();
    }

    private int readRawVarint32() throws zzig {
        return (int) readRawVarint64();
    }

    @Override
    long readRawVarint64() throws zzig {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = nextByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw zzig.malformedVarint();
    }

    private int readRawLittleEndian32() throws zzig {
        if (limit - pos < 4) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        int p = pos;
        pos = p + 4;
        return (buffer[p] & 0xff) | ((buffer[p + 1] & 0xff) << 8)
                | ((buffer[p + 2] & 0xff) << 16) | ((buffer[p + 3] & 0xff) << 24);
    }

    private long readRawLittleEndian64() throws zzig {
        long low = readRawLittleEndian32() & 0xffffffffL;
        long high = readRawLittleEndian32() & 0xffffffffL;
        return low | (high << 32);
    }

    private byte nextByte() throws zzig {
        if (pos == limit) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        return buffer[pos++];
    }

    /** The next byte as 0 to 255; at the limit the message is truncated and this throws unchecked. */
    @Override
    public int readRawByte() {
        if (pos == limit) {
            throw new IllegalStateException(zzig.RemoteActionCompatParcelizer());
        }
        return buffer[pos++] & 0xff;
    }

    private void skipRawBytes(int length) throws zzig {
        if (length < 0) {
            throw zzig.read();
        }
        if (length > limit - pos) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        pos += length;
    }

    @Override
    public int pushLimit(int byteLimit) throws zzig {
        if (byteLimit < 0) {
            throw zzig.read();
        }
        byteLimit += pos - startPos;
        int oldLimit = currentLimit;
        if (byteLimit > oldLimit) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        currentLimit = byteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    @Override
    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    /** Hides the bytes past the current limit from the reads. */
    private void recomputeBufferSizeAfterLimit() {
        limit += bufferSizeAfterLimit;
        int bufferEnd = limit - startPos;
        if (bufferEnd > currentLimit) {
            bufferSizeAfterLimit = bufferEnd - currentLimit;
            limit -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public boolean isAtEnd() {
        return pos == limit;
    }
}
