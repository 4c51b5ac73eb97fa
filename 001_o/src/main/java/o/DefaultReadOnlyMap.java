package o;

import java.util.AbstractMap;
import java.util.Map;

import app.ReadOnlyIterator;
import app.StridedArrayList;
import internal.ImmutableMapBase;
import internal.ImmutableSetBase;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The bundled Guava's regular immutable map: keys and values side by side in one array (key at 2i,
 * value at 2i+1), in insertion order, with no null key or value. EMPTY has no entries.
 */
final class DefaultReadOnlyMap<K, V> extends ImmutableMapBase<K, V> {
    static final ImmutableMapBase<Object, Object> EMPTY = new DefaultReadOnlyMap<>(new Object[0], 0);
    private final transient Object[] keysAndValues;
    private final transient int size;

    DefaultReadOnlyMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public V get(@NullableDecl Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keysAndValues[2 * i])) {
                return (V) this.keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    protected ImmutableSetBase<Map.Entry<K, V>> createEntrySet() {
        Object[] entries = new Object[this.size];
        for (int i = 0; i < this.size; i++) {
            entries[i] = new AbstractMap.SimpleImmutableEntry<>(this.keysAndValues[2 * i], this.keysAndValues[2 * i + 1]);
        }
        return new ListBackedSet<>(ImmutableList.construct(entries, this.size));
    }

    @Override
    protected ImmutableSetBase<K> createKeySet() {
        // Keys sit in the even slots; the list reads them in place.
        return new ListBackedSet<>((ImmutableList) new StridedArrayList(this.keysAndValues, 0, this.size));
    }

    @Override
    protected BaseImmutableCollection<V> createValues() {
        return (ImmutableList) new StridedArrayList(this.keysAndValues, 1, this.size);
    }

    /** A key or entry view: the map's distinct elements in order, searched through the list. */
    private static final class ListBackedSet<E> extends ImmutableSetBase<E> {
        private final ImmutableList<E> elements;

        ListBackedSet(ImmutableList<E> elements) {
            this.elements = elements;
        }

        @Override
        public boolean contains(@NullableDecl Object object) {
            return this.elements.contains(object);
        }

        @Override
        public int size() {
            return this.elements.size();
        }

        @Override
        public ReadOnlyIterator<E> readOnlyIterator() {
            return this.elements.readOnlyIterator();
        }

        @Override
        protected ImmutableList<E> createAsList() {
            return this.elements;
        }

        @Override
        protected boolean isPartial() {
            return true;
        }
    }
}
