/*
 * Operations needed to handle map-valued fields held as opaque objects: reading, merging,
 * freezing, sizing and metadata lookup.
 */
package app;

import java.util.Map;

import o.MapEntryMetadata;

public interface MapSchema {
    Object forMapData(Object obj);

    Map<?, ?> forMap(Object obj);

    Object mergeMaps(Object obj, Object obj2);

    Object emptyMap(Object obj);

    boolean isImmutable(Object obj);

    Map<?, ?> toImmutable(Object obj);

    int computeElementSize(int i, Object obj, Object obj2);

    MapEntryMetadata<?, ?> forMapMetadata(Object obj);
}
