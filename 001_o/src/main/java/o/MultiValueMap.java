/*
 * Maps each key to a collection of values, held in a HashMap.
 */
package o;

import java.util.Collection;
import java.util.Map;

public class MultiValueMap<K, V> {

    Map<K, Collection<V>> map;

    public MultiValueMap() {
        this.map = new java.util.HashMap<>();
    }
}
