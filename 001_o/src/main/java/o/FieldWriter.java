/*
 * Declares a sink that encodes message fields keyed by field number, with overloads for 32- and
 * 64-bit integers, floats, doubles, booleans, strings, byte sequences, lists, maps, nested objects
 * laid out by a MessageSchema, and groups. Many overloads share one signature shape under
 * different names (putField, emitField, storeField, appendField, read, write), so the parameter
 * types, not the method name, show what gets written. Every method can throw the checked zzhf.zza,
 * so a failed write reaches the caller.
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.util.List;
import java.util.Map;

public interface FieldWriter {
    int getFieldOrder();

    @Deprecated
    void putField(int fieldNumber) throws zzhf.zza;

    void putField(int fieldNumber, int value) throws zzhf.zza;

    void putField(int fieldNumber, long value) throws zzhf.zza;

    /**
     * The packed flag, here and on every list overload, selects one length-delimited entry holding
     * all elements instead of one tagged entry per element.
     */
    void putField(int fieldNumber, List<Long> values, boolean packed) throws zzhf.zza;

    void putField(int fieldNumber, boolean value) throws zzhf.zza;

    void emitField(int fieldNumber, float value) throws zzhf.zza;

    void emitField(int fieldNumber, int value) throws zzhf.zza;

    void emitField(int fieldNumber, long value) throws zzhf.zza;

    void emitField(int fieldNumber, Object value) throws zzhf.zza;

    /**
     * The schema tells the writer how to lay out the nested object's fields; this deprecated
     * overload sits beside the schema-free emitField(int, Object).
     */
    @Deprecated
    void emitField(int fieldNumber, Object value, MessageSchema schema) throws zzhf.zza;

    void emitField(int fieldNumber, List<String> values) throws zzhf.zza;

    void emitField(int fieldNumber, List<Long> values, boolean packed) throws zzhf.zza;

    <K, V> void emitField(int fieldNumber, MapEntryMetadata<K, V> entryFormat, Map<K, V> map) throws zzhf.zza;

    void putIntList(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void emitIntList(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void writeBooleanList(int fieldNumber, List<Boolean> values, boolean packed) throws zzhf.zza;

    void storeField(int fieldNumber, int value) throws zzhf.zza;

    void storeField(int fieldNumber, List<Float> values, boolean packed) throws zzhf.zza;

    void writeDoubleList(int fieldNumber, List<Double> values, boolean packed) throws zzhf.zza;

    void putLongList(int fieldNumber, List<Long> values, boolean packed) throws zzhf.zza;

    void storeIntList(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void emitLongList(int fieldNumber, List<Long> values, boolean packed) throws zzhf.zza;

    void appendIntList(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void appendField(int fieldNumber, int value) throws zzhf.zza;

    @Deprecated
    void appendField(int fieldNumber) throws zzhf.zza;

    void appendField(int fieldNumber, long value) throws zzhf.zza;

    void appendField(int fieldNumber, List<?> values, MessageSchema schema) throws zzhf.zza;

    void appendField(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void read(int fieldNumber, int value) throws zzhf.zza;

    void read(int fieldNumber, long value) throws zzhf.zza;

    void read(int fieldNumber, List<Integer> values, boolean packed) throws zzhf.zza;

    void write(int fieldNumber, double value) throws zzhf.zza;

    void write(int fieldNumber, int value) throws zzhf.zza;

    void write(int fieldNumber, long value) throws zzhf.zza;

    void write(int fieldNumber, List<Long> values, boolean packed) throws zzhf.zza;

    void write(int fieldNumber, ByteSequence value) throws zzhf.zza;

    /**
     * Despite its name this returns nothing and takes the value to encode, with schema describing
     * the nested object's layout.
     */
    void read(int fieldNumber, Object value, MessageSchema schema) throws zzhf.zza;

    void read(int fieldNumber, String value) throws zzhf.zza;

    void read(int fieldNumber, List<ByteSequence> values) throws zzhf.zza;

    @Deprecated
    void read(int fieldNumber, List<?> values, MessageSchema schema) throws zzhf.zza;

    /*
     * The writes below are called by their protobuf names (Writer's); which of the dictionary-named
     * overloads above carries the same encoding is not known.
     */

    /** A message-set item: the group with the type id and the value's encoded bytes. */
    void writeRawField(int fieldNumber, Object value) throws zzhf.zza;

    /**
     * Uses unsigned variable-length encoding, so small values take fewer bytes; writeFixed64 and
     * writeFixed32 instead always take 8 and 4 bytes.
     */
    void writeUInt64(int fieldNumber, long value) throws zzhf.zza;

    void writeFixed64(int fieldNumber, long value) throws zzhf.zza;

    void writeFixed32(int fieldNumber, int value) throws zzhf.zza;

    /**
     * Each start must be matched by writeEndGroup with the same field number after the group's
     * fields are written, or the group is left open in the output.
     */
    void writeStartGroup(int fieldNumber) throws zzhf.zza;

    void writeEndGroup(int fieldNumber) throws zzhf.zza;
}
