/*
 * Implements MapSchema for map fields held as FreezableMap by casting the untyped arguments it
 * receives. toImmutable freezes a map in place and returns that same instance. mergeMaps writes
 * the second map's entries into the first one. If the first map is frozen, the entries go into a
 * mutable copy, and that copy is returned instead.
 */
package o;

import java.util.Iterator;
import java.util.Map;

import app.MapSchema;

final class FreezableMapOperations implements MapSchema {
    @Override
    public final Map<?, ?> forMapData(Object builder) {
        return (FreezableMap) builder;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object obj) {
        MapEntryDescriptor descriptor = (MapEntryDescriptor) obj;
        return descriptor.getMetadata();
    }

    @Override
    public final Map<?, ?> forMap(Object message) {
        return (FreezableMap) message;
    }

    @Override
    public final boolean isImmutable(Object message) {
        return !((FreezableMap) message).isMutable();
    }

    @Override
    public final Map<?, ?> toImmutable(Object message) {
        ((FreezableMap) message).freeze();
        return (FreezableMap) message;
    }

    @Override
    public final Object emptyMap(Object firstMessage) {
        // The argument is ignored, and each call returns a new, separate mutable empty map.
        return FreezableMap.empty().mutableCopy();
    }

    @Override
    public final Object mergeMaps(Object firstMessage, Object secondMessage) {
        FreezableMap freezableMap = (FreezableMap) firstMessage;
        FreezableMap freezableMap2 = (FreezableMap) secondMessage;
        // When the second map is empty, the first map comes back unchanged, even if it is frozen.
        if (!freezableMap2.isEmpty()) {
            if (!freezableMap.isMutable()) {
                // Copying keeps a frozen input unaltered; the caller must use the returned map,
                // not the argument.
                freezableMap = freezableMap.mutableCopy();
            }
            freezableMap.addAllFrom(freezableMap2);
        }
        return freezableMap;
    }

    @Override
    public final int computeElementSize(int i, Object wrappedType, Object obj) {
        FreezableMap freezableMap = (FreezableMap) wrappedType;
        MapEntryDescriptor sparseArrays = (MapEntryDescriptor) obj;
        if (freezableMap.isEmpty()) {
            return 0;
        }
        Iterator it = freezableMap.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }
}
