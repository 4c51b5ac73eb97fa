package agent;

import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base of the bundled Guava multimaps: a map from each key to the collection of its values, built
 * once by the subclass and kept for asMap.
 */
abstract class BaseMultimap<K, V> {
    private transient Map<K, Collection<V>> map;

    BaseMultimap() {
    }

    /** True when some key holds the value. */
    public boolean contains(@NullableDecl Object value) {
        for (Collection<V> values : asMap().values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** Builds the key-to-values map; called once, on the first asMap. */
    abstract Map<K, Collection<V>> createMap();

    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> result = this.map;
        if (result == null) {
            result = createMap();
            this.map = result;
        }
        return result;
    }
}
