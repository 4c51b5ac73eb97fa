package o;

/**
 * Wire types and defaults of a map field's key and value, used to read and write each entry as a
 * small message with the key in field 1 and the value in field 2.
 */
public final class MapEntryMetadata<K, V> {
    public final FieldType keyType;
    public final K defaultKey;
    public final FieldType valueType;
    public final V defaultValue;

    public MapEntryMetadata(FieldType keyType, K defaultKey, FieldType valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
