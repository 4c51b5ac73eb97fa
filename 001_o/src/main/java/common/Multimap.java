/*
 * Maps sorted string keys to sorted sets of values, with one shared empty instance. Equality
 * compares the underlying maps. hashCode and toString compute their result once and then return
 * the cached value, so the map's contents are expected not to change afterwards. toString walks
 * the entries with forEachEntry and a DateTimePolicy visitor, which writes the text into a shared
 * StringBuilder.
 */
package common;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class Multimap {
    private static final Multimap EMPTY;
    public final SortedMap<String, SortedSet<Object>> map;
    /**
     * Both caches are filled on first use and never cleared.
     */
    private Integer hashCodeCache = null;
    private String toStringCache = null;

    static {
        Collections.unmodifiableSortedSet(new TreeSet<>());
        EMPTY = new Multimap(Collections.unmodifiableSortedMap(new TreeMap<String, SortedSet<Object>>()));
    }

    public static Multimap empty() {
        return EMPTY;
    }

    private Multimap(SortedMap<String, SortedSet<Object>> sortedMap) {
        this.map = sortedMap;
    }

    /** Visits every value; a key without values is visited once with null. */
    public final void forEachEntry(EntryVisitor visitor) {
        // Keys are visited in sorted order, and each key's values in its set's order.
        Iterator<Map.Entry<String, SortedSet<Object>>> it = this.map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = it.next();
            String str = (String) next.getKey();
            SortedSet<Object> sortedSet = (SortedSet) next.getValue();
            if (sortedSet.isEmpty()) {
                visitor.visit(str, null);
            } else {
                Iterator<Object> it2 = sortedSet.iterator();
                while (it2.hasNext()) {
                    visitor.visit(str, it2.next());
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Multimap) && ((Multimap) obj).map.equals(this.map);
    }

    @Override
    public final int hashCode() {
        Integer num = this.hashCodeCache;
        if (num != null) {
            return num.intValue();
        }
        this.hashCodeCache = Integer.valueOf(this.map.hashCode());
        return this.hashCodeCache.intValue();
    }

    @Override
    public final String toString() {
        String str = this.toStringCache;
        if (str != null) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        // The visitor is given the prefix "[ " and the suffix " ]"; the suffix is added here only
        // if the visitor reports that it started, and with an empty map nothing is visited at all.
        DateTimePolicy dateTimePolicy = new DateTimePolicy("[ ", " ]", sb);
        forEachEntry(dateTimePolicy);
        if (dateTimePolicy.started) {
            dateTimePolicy.builder.append(dateTimePolicy.suffix);
        }
        this.toStringCache = sb.toString();
        return this.toStringCache;
    }
}
