/*
 * Implements the wire schema for message-set messages. keyAccessor handles a message's unknown
 * fields and valueAccessor handles its extensions. hasValues is fixed once, at construction, and
 * when it is false, equality, hashing, merging and size all leave extensions out. Writing emits
 * each extension as a message-set item and then the unknown fields. Two parsers, parseFrom over a
 * byte range and readFrom over a ProtoReader, both read item groups: start tag 11, type id in
 * field 2, payload in field 3, end tag 12.
 */
package common;

import com.google.android.gms.internal.measurement.zzhf;
import com.google.android.gms.internal.measurement.zzig;

import java.util.Iterator;
import java.util.Map;

/**
 * Schema for message-set style messages: extensions plus unknown fields.
 */
final class MapSchema<T> implements WireSchema<T> {
    /**
     * Reads, merges, writes and sizes a message's unknown-field set, and supplies the builder
     * readFrom fills.
     */
    private final UnknownFieldAccess<?, ?> keyAccessor;
    private final ProtoMessage entryInfo;
    /**
     * Whether the message type declares extensions; checked only once, in the constructor.
     */
    private final boolean hasValues;
    private final ExtensionAccess<?> valueAccessor;

    static <T> MapSchema<T> create(UnknownFieldAccess<?, ?> keyAccessor, ExtensionAccess<?> valueAccessor, ProtoMessage entryInfo) {
        return new MapSchema<>(keyAccessor, valueAccessor, entryInfo);
    }

    private MapSchema(UnknownFieldAccess<?, ?> keyAccessor, ExtensionAccess<?> valueAccessor, ProtoMessage entryInfo) {
        this.keyAccessor = keyAccessor;
        this.hasValues = valueAccessor.hasExtensions(entryInfo);
        this.valueAccessor = valueAccessor;
        this.entryInfo = entryInfo;
    }

    @Override
    public final T createInstance() {
        return (T) this.entryInfo.newBuilder().build();
    }

    @Override
    public final boolean isEqual(T t, T t2) {
        // Unknown fields are compared first, and extensions only when the type has them.
        if (!this.keyAccessor.fromMessage(t).equals(this.keyAccessor.fromMessage(t2))) {
            return false;
        }
        if (!this.hasValues) {
            return true;
        }
        return this.valueAccessor.extensionsOf(t).equals(this.valueAccessor.extensionsOf(t2));
    }

    @Override
    public final int hashOf(T t) {
        int hashCode = this.keyAccessor.fromMessage(t).hashCode();
        // Example: an unknown-field hash of 7 and an extension hash of 2 give 7*53+2 = 373.
        return !this.hasValues ? hashCode : (hashCode * 53) + this.valueAccessor.extensionsOf(t).hashCode();
    }

    @Override
    public final void merge(T t, T t2) {
        // Unknown fields are always merged; extensions are merged only when hasValues is true.
        SchemaHelpers.mergeUnknown(this.keyAccessor, t, t2);
        if (this.hasValues) {
            SchemaHelpers.mergeExtensions(this.valueAccessor, t, t2);
        }
    }

    @Override
    public final void writeTo(T t, ProtoWriter writer) throws zzhf.zza {
        Iterator it = this.valueAccessor.extensionsOf(t).iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            ExtensionInfo info = (ExtensionInfo) next.getKey();
            // Only singular, unpacked, message-typed extensions are valid items; any other kind
            // throws IllegalStateException.
            if (info.javaKind() != JavaKind.MESSAGE || info.isRepeated() || info.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            } else if (next instanceof BluetoothPolicy) {
                // Lazily held entries are written from their stored bytes rather than from a
                // parsed value.
                writer.writeItem(info.getNumber(), ((BluetoothPolicy) next).lazyValue().toBytes());
            } else {
                writer.writeItem(info.getNumber(), next.getValue());
            }
        }
        // Unknown fields come after all extensions and are written in message-set form.
        UnknownFieldAccess<?, ?> keyAccessor = this.keyAccessor;
        ((UnknownFieldAccess) keyAccessor).writeMessageSetTo(keyAccessor.fromMessage(t), writer);
    }

    @Override
    public final void parseFrom(T t, byte[] bArr, int i, int i2, DecoderState state) throws zzig {
        BaseMessage message = (BaseMessage) t;
        UnknownFields unknownFields = message.unknownFields;
        // The shared empty set is swapped for a fresh one before anything is stored, so parsing
        // never writes into the shared instance.
        if (unknownFields == UnknownFields.empty()) {
            unknownFields = UnknownFields.create();
            message.unknownFields = unknownFields;
        }
        ((BaseMessage.WithExtensions) t).ensureMutableExtensions();
        BaseMessage.ExtensionEntry entry = null;
        while (i < i2) {
            i = WireDecoders.decodeVarint(bArr, i, state);
            int tag = state.intValue;
            // Tag 11 is field 1 with wire type 3 (1<<3|3), which starts an item group; any other
            // tag is a plain field.
            if (tag != 11) {
                // For a plain length-delimited field, the field number is tag >>> 3, and if no
                // extension matches, the field is decoded into the unknown fields; other wire
                // types are skipped.
                if ((tag & 7) == 2) {
                    entry = (BaseMessage.ExtensionEntry) this.valueAccessor.findExtension(state.registry, this.entryInfo, tag >>> 3);
                    if (entry != null) {
                        ProtoRuntime.instance();
                        throw new NoSuchMethodError();
                    }
                    i = WireDecoders.decodeUnknownField(tag, bArr, i, i2, unknownFields, state);
                    continue;
                }
                i = WireDecoders.skipField(tag, bArr, i, i2, state);
                continue;
            }
            // item group: type id in field 2, payload in field 3
            int number = 0;
            ByteData bytes = null;
            while (i < i2) {
                i = WireDecoders.decodeVarint(bArr, i, state);
                int itemTag = state.intValue;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                if (fieldNumber != 2) {
                    if (fieldNumber == 3) {
                        if (entry != null) {
                            ProtoRuntime.instance();
                            throw new NoSuchMethodError();
                        }
                        if (wireType == 2) {
                            i = WireDecoders.decodeBytes(bArr, i, state);
                            bytes = (ByteData) state.objectValue;
                            continue;
                        }
                    }
                } else if (wireType == 0) {
                    i = WireDecoders.decodeVarint(bArr, i, state);
                    number = state.intValue;
                    entry = (BaseMessage.ExtensionEntry) this.valueAccessor.findExtension(state.registry, this.entryInfo, number);
                    continue;
                }
                // Tag 12 is field 1 with wire type 4 (1<<3|4), which ends the item group.
                if (itemTag == 12) {
                    break;
                }
                i = WireDecoders.skipField(itemTag, bArr, i, i2, state);
            }
            // The payload is stored as a length-delimited unknown field under the type id; for
            // example, type id 5 gives tag 5<<3|2 = 42.
            if (bytes != null) {
                unknownFields.store((number << 3) | 2, bytes);
            }
        }
        // The cursor must stop exactly at the end offset; otherwise a parse error is thrown.
        if (i != i2) {
            throw zzig.MediaBrowserCompat$SearchResultReceiver();
        }
    }

    @Override
    public final void readFrom(T t, ProtoReader reader, ExtensionLookup registry) throws zzig {
        UnknownFieldAccess<?, ?> keyAccessor = this.keyAccessor;
        ExtensionAccess<?> valueAccessor = this.valueAccessor;
        // The builder gathers unknown fields while reading and is attached back to the message in
        // the finally block, even if parsing throws.
        Object builder = keyAccessor.builderFor(t);
        ExtensionSet<?> extensions = valueAccessor.mutableExtensionsOf(t);
        try {
            boolean z;
            do {
                // A field number of Integer.MAX_VALUE marks the end of input.
                if (reader.fieldNumber() == Integer.MAX_VALUE) {
                    return;
                }
                int tag = reader.tag();
                if (tag == 11) {
                    // item group: type id in field 2, payload in field 3
                    int number = 0;
                    Object extension = null;
                    ByteData bytes = null;
                    while (reader.fieldNumber() != Integer.MAX_VALUE) {
                        int itemTag = reader.tag();
                        // Tag 16 is field 2 as a varint (2<<3|0): the type id.
                        if (itemTag == 16) {
                            number = reader.readUInt32();
                            extension = valueAccessor.findExtension(registry, this.entryInfo, number);
                            continue;
                        }
                        // Tag 26 is field 3, length-delimited (3<<3|2): it is parsed straight into
                        // the extension when the type id came first, and otherwise kept as raw
                        // bytes.
                        if (itemTag == 26) {
                            if (extension != null) {
                                valueAccessor.parseItem(reader, extension, registry, extensions);
                                continue;
                            }
                            bytes = reader.readBytes();
                            continue;
                        }
                        if (!reader.skipField()) {
                            break;
                        }
                    }
                    // The group must close on tag 12; anything else is a parse error.
                    if (reader.tag() != 12) {
                        throw zzig.IconCompatParcelizer();
                    }
                    // Handles a payload that arrived before its type id: it is parsed once the
                    // extension is known, or else kept as an unknown field under that number.
                    if (bytes != null) {
                        if (extension != null) {
                            valueAccessor.parseItemBytes(bytes, extension, registry, extensions);
                        } else {
                            ((UnknownFieldAccess) keyAccessor).addLengthDelimited(builder, number, bytes);
                        }
                    }
                } else {
                    // Outside a group, only length-delimited fields can be extensions; a false
                    // result from skipField ends the loop.
                    if ((tag & 7) != 2) {
                        z = reader.skipField();
                        continue;
                    }
                    Object extension = valueAccessor.findExtension(registry, this.entryInfo, tag >>> 3);
                    if (extension == null) {
                        // With no matching extension, the field goes to the unknown-field builder;
                        // false ends the loop.
                        z = ((UnknownFieldAccess) keyAccessor).mergeField(builder, reader);
                        continue;
                    }
                    valueAccessor.parseItem(reader, extension, registry, extensions);
                }
                z = true;
            } while (z);
        } finally {
            ((UnknownFieldAccess) keyAccessor).setBuilder((Object) t, builder);
        }
    }

    @Override
    public final void makeImmutable(T t) {
        // Both the unknown fields and the extensions are frozen.
        this.keyAccessor.makeImmutable(t);
        this.valueAccessor.makeImmutable(t);
    }

    @Override
    public final boolean isInitialized(T t) {
        // Initialization depends only on the extensions.
        return this.valueAccessor.extensionsOf(t).isInitialized();
    }

    @Override
    public final int serializedSize(T t) {
        UnknownFieldAccess<?, ?> keyAccessor = this.keyAccessor;
        // Unknown fields are sized in message-set form, and extension sizes are added only when
        // hasValues is true.
        int size = ((UnknownFieldAccess) keyAccessor).messageSetSize(keyAccessor.fromMessage(t)) + 0;
        return this.hasValues ? size + this.valueAccessor.extensionsOf(t).messageSetSize() : size;
    }
}
