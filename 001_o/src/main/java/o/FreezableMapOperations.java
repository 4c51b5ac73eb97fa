package o;

import java.util.Iterator;
import java.util.Map;

final class FreezableMapOperations implements MapOperations {
    @Override
    public final Map<?, ?> asMutableMap(Object builder) {
        return (FreezableMap) builder;
    }

    @Override
    public final MapEntryMetadata<?, ?> entryMetadata(Object obj) {
        MapEntryDescriptor descriptor = (MapEntryDescriptor) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final Map<?, ?> asMap(Object message) {
        return (FreezableMap) message;
    }

    @Override
    public final boolean isImmutable(Object message) {
        return !((FreezableMap) message).isMutable();
    }

    @Override
    public final Object toImmutable(Object message) {
        ((FreezableMap) message).freeze();
        return message;
    }

    @Override
    public final Object newMap(Object firstMessage) {
        // Copies the shared frozen empty map, so the result is a new mutable map and the argument
        // is ignored.
        return FreezableMap.empty().mutableCopy();
    }

    @Override
    public final Object merge(Object firstMessage, Object secondMessage) {
        FreezableMap freezableMap = (FreezableMap) firstMessage;
        FreezableMap freezableMap2 = (FreezableMap) secondMessage;
        // An empty second map returns the first unchanged, even when it is frozen. A frozen first
        // map is copied before merging, so it stays untouched. Callers must use the returned map.
        if (!freezableMap2.isEmpty()) {
            if (!freezableMap.isMutable()) {
                freezableMap = freezableMap.mutableCopy();
            }
            freezableMap.addAllFrom(freezableMap2);
        }
        return freezableMap;
    }

    @Override
    public final int serializedSize(int i, Object wrappedType, Object obj) {
        FreezableMap freezableMap = (FreezableMap) wrappedType;
        MapEntryDescriptor sparseArrays = (MapEntryDescriptor) obj;
        // An empty map has serialized size 0.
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
