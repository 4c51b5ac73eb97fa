/*
 * Decodes protobuf wire-format values directly from byte arrays. Each reader takes a start
 * position, writes its result into the shared DecodeState (intValue, longValue or objectValue) and
 * returns the position just past what it consumed. Callers chain reads by passing each returned
 * offset to the next call. The repeated, packed, nested and unknown-field helpers build on the
 * varint readers and recurse through MessageSchema or into themselves for groups. The varint and
 * fixed readers index the array without bounds checks, so truncated input there raises
 * ArrayIndexOutOfBoundsException.
 */
package o;

import com.google.android.gms.internal.measurement.zzig;

/**
 * Decoder for protobuf wire-format data held in byte arrays.
 */
final class ProtoDecoder {

    /**
     * Reads a base-128 encoded {@link int} value from the given byte array starting at
     * the given position.
     */
    static int readVarint32(byte[] data, int position, DecodeState state) {
        // A byte with its high bit clear is non-negative as a signed byte and ends the varint at
        // once; for example 0x05 gives 5 and returns position + 1.
        int offset = position;
        int value = data[offset++];
        if (value >= 0) {
            state.intValue = value;
            return offset;
        }
        return readVarint32Slow(value, data, offset, state);
    }

    /** Reads the remaining bytes of a varint {@code int32} value from the byte array. */
    static int readVarint32Slow(int firstByteValue, byte[] data, int position, DecodeState state) {
        // Called with position already just past the first byte. Each further byte adds seven
        // bits; for example 300 is encoded 0xAC 0x02, so x = 0x2C = 44, then tmp = 2 gives 44 | 2
        // << 7 = 300 and position + 1 is returned.
        int x = firstByteValue & 0x7f;
        int offset = position;
        int tmp = data[offset++];
        if (tmp >= 0) {
            state.intValue = x | (tmp << 7);
            return offset;
        }
        x |= (tmp & 0x7f) << 7;
        tmp = data[offset++];
        if (tmp >= 0) {
            state.intValue = x | (tmp << 14);
            return offset;
        }
        x |= (tmp & 0x7f) << 14;
        tmp = data[offset++];
        if (tmp >= 0) {
            state.intValue = x | (tmp << 21);
            return offset;
        }
        x |= (tmp & 0x7f) << 21;
        tmp = data[offset++];
        if (tmp >= 0) {
            state.intValue = x | (tmp << 28);
            return offset;
        }
        // Skip the remaining continuation bytes of an over-long varint.
        while (true) {
            // Bytes after the fifth only advance the offset. The value keeps the fifth byte's low
            // bits shifted by 28, and only the low four of those fit in an int.
            if (data[offset++] >= 0) {
                state.intValue = x | ((tmp & 0x7f) << 28);
                return offset;
            }
        }
    }

    /**
     * Reads a base-128 encoded {@link long} value from the given byte array starting at the
     * given position.
     */
    static int readVarint64(byte[] data, int position, DecodeState state) {
        int offset = position;
        long value = data[offset++];
        if (value >= 0) {
            state.longValue = value;
            return offset;
        }

        // Accumulates seven bits per byte at rising shifts until a byte has its high bit clear;
        // for example 0x96 0x01 gives 22 | 1 << 7 = 150.
        long value64 = value & 0x7f;
        int shift = 7;
        do {
            value = data[offset++];
            value64 |= (value & 0x7f) << shift;
            shift += 7;
        } while (value < 0);

        state.longValue = value64;
        return offset;
    }

    /**
     * Reads a {@code fixed32} field value from the buffer.
     */
    static int readFixed32(byte[] data, int position) {
        // Little-endian: the first byte is least significant, so 01 00 00 00 reads as 1. Masking
        // with 0xff stops a negative byte from sign-extending over the higher bytes.
        return (data[position] & 0xff)
                | ((data[position + 1] & 0xff) << 8)
                | ((data[position + 2] & 0xff) << 16)
                | ((data[position + 3] & 0xff) << 24);
    }

    /**
     * Reads a {@code fixed64} field value from the buffer.
     */
    static long readFixed64(byte[] data, int position) {
        // Masks with 0xffL so each byte is widened to long before shifting; an int shift of 32 or
        // more would wrap around.
        return (data[position] & 0xffL)
                | ((data[position + 1] & 0xffL) << 8)
                | ((data[position + 2] & 0xffL) << 16)
                | ((data[position + 3] & 0xffL) << 24)
                | ((data[position + 4] & 0xffL) << 32)
                | ((data[position + 5] & 0xffL) << 40)
                | ((data[position + 6] & 0xffL) << 48)
                | ((data[position + 7] & 0xffL) << 56);
    }

    /**
     * Reads a {@code double} field value from the buffer.
     */
    static double readDouble(byte[] data, int position) {
        // Reinterprets the raw bits, with no numeric conversion.
        return Double.longBitsToDouble(readFixed64(data, position));
    }

    /**
     * Reads a {@code float} field value from the buffer.
     */
    static float readFloat(byte[] data, int position) {
        return Float.intBitsToFloat(readFixed32(data, position));
    }

    /**
     * Reads a UTF-8 {@code String} field value from the buffer.
     */
    static int readStringUtf8(byte[] data, int position, DecodeState state) throws zzig {
        // The string is prefixed by its byte length as a varint. A negative length throws the
        // exception from zzig.read(), and a zero length sets the empty literal without reading
        // data. Otherwise exactly length bytes are decoded with Internals.UTF_8 and the offset
        // past them is returned.
        final int offset = readVarint32(data, position, state);
        final int length = state.intValue;
        if (length < 0) {
            throw zzig.read();
        }
        if (length == 0) {
            state.objectValue = "";
            return offset;
        }
        state.objectValue = new String(data, offset, length, Internals.UTF_8);
        return offset + length;
    }

    /**
     * Reads a {@code String} field value from the buffer, decoding it with {@link Utf8}.
     */
    static int readStringChecked(byte[] data, int position, DecodeState state) throws zzig {
        // Same framing as readStringUtf8, but the bytes go through Utf8.decode.
        final int offset = readVarint32(data, position, state);
        final int length = state.intValue;
        if (length < 0) {
            throw zzig.read();
        }
        if (length == 0) {
            state.objectValue = "";
            return offset;
        }

        state.objectValue = Utf8.decode(data, offset, length);
        return offset + length;
    }

    static int readByteArray(byte[] data, int position, DecodeState state) throws zzig {
        final int offset = readVarint32(data, position, state);
        final int length = state.intValue;
        if (length < 0) {
            throw zzig.read();
        }
        // Unlike the string readers, a length larger than the bytes left in the array throws
        // before any copy. A zero length stores ByteSequence.EMPTY.
        if (length > data.length - offset) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        if (length == 0) {
            state.objectValue = ByteSequence.EMPTY;
            return offset;
        }
        state.objectValue = ByteSequence.copyFrom(data, offset, length);

        return offset + length;
    }

    static int readMessageField(
            MessageSchema schema, byte[] data, int position, int limit, DecodeState state)
            throws zzig {
        int offset = position;
        // Inlines the one-byte fast path for the length prefix. When the high bit is set,
        // readVarint32Slow continues from the following byte.
        int length = data[offset++];
        if (length < 0) {
            offset = readVarint32Slow(length, data, offset, state);
            length = state.intValue;
        }
        // The nested message must fit before limit; for example, with offset 10 and limit 20, a
        // length of 11 throws.
        if (length < 0 || length > limit - offset) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        // A fresh instance is filled from exactly offset up to end and only then made immutable,
        // so the merge runs on a mutable object.
        Object result = schema.newInstance();
        int end = offset + length;
        schema.mergeFrom(result, data, offset, end, state);
        schema.makeImmutable(result);
        state.objectValue = result;
        return end;
    }

    static int readGroup(
            MessageSchema schema,
            byte[] data,
            int position,
            int limit,
            int endGroup,
            DecodeState state)
            throws zzig {
        // There is no length prefix here; parseGroup uses endGroup to find where the group stops,
        // and its returned position is passed back unchanged.
        Object result = ((MessageSchema) schema).newInstance();
        int endPosition = ((MessageSchema) schema).parseGroup(
                result, data, position, limit, endGroup, state);
        ((MessageSchema) schema).makeImmutable(result);
        state.objectValue = result;
        return endPosition;
    }

    static int readRepeatedVarint32(
                int tag,
                byte[] data,
                int oldPosition,
                int limit,
                ProtoArrayList<?> target,
                DecodeState state) {
        ProtoArrayList<Integer> output = (ProtoArrayList<Integer>) target;
        // The caller has already consumed the first value's tag. After each value the next tag is
        // read, and a different tag stops the loop. The returned position then points at that tag,
        // not past it, so the caller can read it again; for example, tag 8 over 01 08 02 10 adds 1
        // and 2 and returns the offset of 0x10.
        int position = readVarint32(data, oldPosition, state);
        output.add(state.intValue);
        while (position < limit) {
            int nextOffset = readVarint32(data, position, state);
            if (tag != state.intValue) {
                break;
            }
            position = readVarint32(data, nextOffset, state);
            output.add(state.intValue);
        }
        return position;
    }

    static int readPackedVarint32(
            byte[] data,
            int oldPosition,
            ProtoArrayList<?> target,
            DecodeState state) throws zzig {
        ProtoArrayList<Integer> output = (ProtoArrayList<Integer>) target;
        int position = readVarint32(data, oldPosition, state);
        // The varint length marks the packed block's end, and values are read until the position
        // reaches it; for example, length 3 over 01 96 01 adds 1 and 150. A zero length adds
        // nothing. If the last varint crosses the end, or a negative length keeps the loop from
        // running, the position differs from the end and this throws.
        int endPosition = state.intValue + position;
        while (position < endPosition) {
            position = readVarint32(data, position, state);
            output.add(state.intValue);
        }
        if (position != endPosition) {
            throw zzig.RemoteActionCompatParcelizer();
        }
        return position;
    }

    static int readRepeatedMessage(
            MessageSchema<?> schema,
            int tag,
            byte[] data,
            int position,
            int limit,
            ProtoArrayList<?> target,
            DecodeState state) throws zzig {
        // Skip length + parse message + read next tag
        int nextPosition = readMessageField(schema, data, position, limit, state);
        ((ProtoArrayList) target).add(state.objectValue);
        // Uses the same tag look-ahead as readRepeatedVarint32: a different tag ends the loop and
        // its position is returned unconsumed.
        while (nextPosition < limit) {
            int nextTagPosition = readVarint32(data, nextPosition, state);
            if (tag != state.intValue) {
                break;
            }
            nextPosition = readMessageField(schema, data, nextTagPosition, limit, state);
            ((ProtoArrayList) target).add(state.objectValue);
        }
        return nextPosition;
    }

    static int readUnknownField(
            int tag,
            byte[] data,
            int position,
            int limit,
            TaggedFieldSet unknownFields,
            DecodeState state) throws zzig {
        // Field number zero, which is any tag below 8, is rejected before the wire type is
        // examined.
        if ((tag >>> 3) == 0) {
            throw zzig.MediaBrowserCompat$CustomActionResultReceiver();
        }

        // The low three bits of the tag hold the wire type.
        switch (tag & 7) {
            case 0: // varint
                {
                    // Read with the 64-bit reader and stored as a Long, so a varint of up to ten
                    // bytes is accepted.
                    int parsedData = readVarint64(data, position, state);
                    unknownFields.addField(tag, Long.valueOf(state.longValue));
                    return parsedData;
                }
            case 1: // fixed64
                {
                    unknownFields.addField(tag, Long.valueOf(readFixed64(data, position)));
                    return position + 8;
                }
            case 2: // length-delimited
                {
                    int parsedData = readVarint32(data, position, state);
                    final int length = state.intValue;
                    if (length < 0) {
                        throw zzig.read();
                    }
                    // The length is checked against the bytes left in the array, as in
                    // readByteArray, and an empty payload stores ByteSequence.EMPTY.
                    if (length > data.length - parsedData) {
                        throw zzig.RemoteActionCompatParcelizer();
                    }
                    if (length == 0) {
                        unknownFields.addField(tag, ByteSequence.EMPTY);
                    } else {
                        unknownFields.addField(tag, ByteSequence.copyFrom(data, parsedData, length));
                    }
                    return parsedData + length;
                }
            case 3: // start group
                {
                    // Unknown groups are parsed into a child field set up to the
                    // matching END_GROUP tag.
                    TaggedFieldSet child = TaggedFieldSet.newInstance();
                    // Replaces the wire type with 4 and keeps the field number; for example, tag
                    // 11 (field 1, group start) gives end tag 12.
                    int endTag = tag & ~7 | 4;
                    int endPosition = position;
                    int startTag = 0;
                    // Nested fields recurse into the child set. The loop ends on the matching end
                    // tag, which is consumed, or on reaching limit. Ending without that tag
                    // throws, and the child is added under the start tag only on success.
                    while (endPosition < limit) {
                        endPosition = readVarint32(data, endPosition, state);
                        startTag = state.intValue;
                        if (startTag == endTag) {
                            break;
                        }
                        endPosition = readUnknownField(
                                startTag, data, endPosition, limit, child, state);
                    }
                    if (endPosition > limit || startTag != endTag) {
                        throw zzig.MediaBrowserCompat$SearchResultReceiver();
                    }
                    unknownFields.addField(tag, child);
                    return endPosition;
                }
            case 5: // fixed32
                {
                    unknownFields.addField(tag, Integer.valueOf(readFixed32(data, position)));
                    return position + 4;
                }
            default:
                {
                    // Wire type 4, an end-group tag with no group open, and types 6 and 7 reach
                    // this branch.
                    throw zzig.MediaBrowserCompat$CustomActionResultReceiver();
                }
        }
    }

    static int skipField(
            int tag,
            byte[] data,
            int position,
            int limit,
            DecodeState state) throws zzig {
        // Works like readUnknownField but stores nothing and returns only the position after the
        // field; groups recurse until their matching end tag.
        if ((tag >>> 3) == 0) {
            throw zzig.MediaBrowserCompat$CustomActionResultReceiver();
        }

        switch (tag & 7) {
            case 0: // varint
                {
                    return readVarint64(data, position, state);
                }
            case 1: // fixed64
                {
                    return position + 8;
                }
            case 2: // length-delimited
                {
                    int parsedData = readVarint32(data, position, state);
                    return parsedData + state.intValue;
                }
            case 3: // start group
                {
                    // Skip to the finish of the group
                    int endTag = tag & ~7 | 4;
                    int endPosition = position;
                    int startTag = 0;
                    while (endPosition < limit) {
                        endPosition = readVarint32(data, endPosition, state);
                        startTag = state.intValue;
                        if (startTag == endTag) {
                            break;
                        }
                        endPosition = skipField(startTag, data, endPosition, limit, state);
                    }
                    // Same rule as in readUnknownField: reaching limit without the end tag throws.
                    if (endPosition > limit || startTag != endTag) {
                        throw zzig.MediaBrowserCompat$SearchResultReceiver();
                    }
                    return endPosition;
                }
            case 5: // fixed32
                {
                    return position + 4;
                }
            default:
                {
                    throw zzig.MediaBrowserCompat$CustomActionResultReceiver();
                }
        }
    }
}
