/*
 * Map entry tied to a CACertificateInfo, whose setValue writes the new value back to that map
 * under the same key.
 */
package o;

import java.util.Map;
import java.util.Objects;

public final class deleteCACertificate implements Map.Entry {
    private Object key;
    private Object value;
    private CACertificateInfo map;

    public deleteCACertificate(Object k, Object v, CACertificateInfo map) {
        this.key = k;
        this.value = v;
        this.map = map;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e2 = (Map.Entry) o;
            Object k2 = e2.getKey();
            // An entry with a null key or null value never compares equal; otherwise key and value
            // must both match by identity or equals.
            if (k2 != null) {
                Object v2 = e2.getValue();
                if (v2 != null && (k2 == this.key || k2.equals(this.key)) && (v2 == this.value || v2.equals(this.value))) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key and value must be non-null here; the XOR of their hashes is the form Map.Entry
        // specifies.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object object) {
        // Null is rejected with NullPointerException before anything changes, so the entry and the
        // map stay in step.
        Objects.requireNonNull(object);
        Object prev = this.value;
        this.value = object;
        this.map.put(this.key, object);
        return prev;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
