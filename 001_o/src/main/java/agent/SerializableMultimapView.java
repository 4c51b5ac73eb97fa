/*
 * Multimap view whose asMap returns the given immutable map of collections unchanged. createMap
 * throws AssertionError if it is ever called. contains returns false for null and passes other
 * values to the base class. Both fields are transient, so Java serialization leaves them out.
 */
package agent;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import internal.ImmutableMapBase;
import o.BaseImmutableCollection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SerializableMultimapView<K, V> extends BaseMultimap<K, V> implements Serializable {
    private final transient ImmutableMapBase<K, ? extends BaseImmutableCollection<V>> delegate;
    private final transient int expectedSize;

    protected SerializableMultimapView(ImmutableMapBase<K, ? extends BaseImmutableCollection<V>> map, int size) {
        this.delegate = map;
        this.expectedSize = size;
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return obj != null && super.contains(obj);
    }

    @Override
    final Map<K, Collection<V>> createMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Map asMap() {
        return this.delegate;
    }
}
