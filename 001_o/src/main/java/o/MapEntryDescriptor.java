package o;

/**
 * Describes the entries of one map field: the key and value wire types and defaults that its
 * entries are read and written with.
 */
public final class MapEntryDescriptor<K, V> {
    private final MapEntryMetadata<K, V> metadata;

    private MapEntryDescriptor(MapEntryMetadata<K, V> metadata) {
        this.metadata = metadata;
    }

    public static <K, V> MapEntryDescriptor<K, V> newDefaultInstance(FieldType keyType, K defaultKey, FieldType valueType, V defaultValue) {
        return new MapEntryDescriptor<>(new MapEntryMetadata<>(keyType, defaultKey, valueType, defaultValue));
    }

    public MapEntryMetadata<K, V> getMetadata() {
        return this.metadata;
    }
}
