package app;

import com.google.android.gms.internal.measurement.zzhf;

import java.nio.charset.StandardCharsets;

import o.ByteSequence;
import o.EnumValue;
import o.FieldType;
import o.ProtoMessage;

/**
 * Writes one field value of a given protobuf type with its tag, and computes how many bytes that
 * takes. Values come boxed as messages hold them: Integer, Long, Float, Double, Boolean, String or
 * bytes (ByteSequence, byte[]), an enum constant or its number, a message.
 */
final class FieldCodec {
    private FieldCodec() {
    }

    /** A group is framed by a start and an end tag; every other type has one tag before it. */
    static void writeElement(zzhf output, FieldType type, int number, Object value) throws zzhf.zza {
        if (type == FieldType.GROUP) {
            output.writeTag(number, 3);
            output.writeRawBytes(((ProtoMessage) value).toBytes().toByteArray());
            output.writeTag(number, 4);
            return;
        }
        output.writeTag(number, type.getWireType());
        switch (type) {
            case DOUBLE:
                output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) value));
                break;
            case FLOAT:
                output.writeFixed32NoTag(Float.floatToRawIntBits((Float) value));
                break;
            case INT64:
            case UINT64:
                output.writeUInt64NoTag((Long) value);
                break;
            case INT32:
                output.writeInt32NoTag((Integer) value);
                break;
            case FIXED64:
            case SFIXED64:
                output.writeFixed64NoTag((Long) value);
                break;
            case FIXED32:
            case SFIXED32:
                output.writeFixed32NoTag((Integer) value);
                break;
            case BOOL:
                output.writeRawByte((byte) ((Boolean) value ? 1 : 0));
                break;
            case UINT32:
                output.writeUInt32NoTag((Integer) value);
                break;
            case ENUM:
                output.writeInt32NoTag(enumNumber(value));
                break;
            case SINT32:
                output.writeUInt32NoTag(encodeZigZag32((Integer) value));
                break;
            case SINT64:
                output.writeUInt64NoTag(encodeZigZag64((Long) value));
                break;
            default:
                // STRING, BYTES and MESSAGE: length-delimited
                byte[] bytes = lengthDelimited(value);
                output.writeUInt32NoTag(bytes.length);
                output.writeRawBytes(bytes);
                break;
        }
    }

    static int computeElementSize(FieldType type, int number, Object value) {
        int tagSize = zzhf.computeTagSize(number);
        switch (type) {
            case GROUP:
                return 2 * tagSize + ((ProtoMessage) value).getSerializedSize();
            case DOUBLE:
            case FIXED64:
            case SFIXED64:
                return tagSize + 8;
            case FLOAT:
            case FIXED32:
            case SFIXED32:
                return tagSize + 4;
            case BOOL:
                return tagSize + 1;
            case INT64:
            case UINT64:
                return tagSize + zzhf.computeUInt64SizeNoTag((Long) value);
            case INT32:
                return tagSize + zzhf.computeInt32SizeNoTag((Integer) value);
            case UINT32:
                return tagSize + zzhf.computeUInt32SizeNoTag((Integer) value);
            case ENUM:
                return tagSize + zzhf.computeInt32SizeNoTag(enumNumber(value));
            case SINT32:
                return tagSize + zzhf.computeUInt32SizeNoTag(encodeZigZag32((Integer) value));
            case SINT64:
                return tagSize + zzhf.computeUInt64SizeNoTag(encodeZigZag64((Long) value));
            default:
                int length = value instanceof ProtoMessage ? ((ProtoMessage) value).getSerializedSize() : lengthDelimited(value).length;
                return tagSize + zzhf.computeUInt32SizeNoTag(length) + length;
        }
    }

    private static int enumNumber(Object value) {
        return value instanceof EnumValue ? ((EnumValue) value).getNumber() : (Integer) value;
    }

    private static byte[] lengthDelimited(Object value) {
        if (value instanceof String) {
            return ((String) value).getBytes(StandardCharsets.UTF_8);
        }
        if (value instanceof ByteSequence) {
            return ((ByteSequence) value).toByteArray();
        }
        if (value instanceof ProtoMessage) {
            return ((ProtoMessage) value).toBytes().toByteArray();
        }
        return (byte[]) value;
    }

    /** Maps signed to unsigned so small negative numbers stay short: -1 -> 1, 1 -> 2. */
    private static int encodeZigZag32(int value) {
        return (value << 1) ^ (value >> 31);
    }

    private static long encodeZigZag64(long value) {
        return (value << 1) ^ (value >> 63);
    }
}
