/*
 * Encodes one map entry as a two-field message, with the key as field 1 and the value as field 2,
 * each typed by MapEntryMetadata; the entry's size is the sum of both.
 */
package app;

import com.google.android.gms.internal.measurement.zzhf;

import o.MapEntryMetadata;

public final class MapEntryHelper<K, V> {

    static <K, V> void writeEntry(zzhf output, MapEntryMetadata<K, V> metadata, K key, V value) throws zzhf.zza {
        FieldCodec.writeElement(output, metadata.keyType, 1, key);
        FieldCodec.writeElement(output, metadata.valueType, 2, value);
    }

    static <K, V> int computeEntrySize(MapEntryMetadata<K, V> metadata, K key, V value) {
        return FieldCodec.computeElementSize(metadata.keyType, 1, key) + FieldCodec.computeElementSize(metadata.valueType, 2, value);
    }
}
