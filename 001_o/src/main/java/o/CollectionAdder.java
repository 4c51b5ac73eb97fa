/*
 * Adds every element of an iterable to a collection and reports whether the collection changed.
 */
package o;

import java.util.Collection;

@ClassMetadata
public class CollectionAdder extends CollectionsBase {
    /**
     * Adds all given elements to the collection. Returns true if the collection changed.
     */
    public static final <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> iterable) {
        NullChecks.checkParameter(collection, "<this>");
        NullChecks.checkParameter(iterable, "elements");
        // A Collection goes through the bulk addAll in one call. Any other iterable is added one
        // element at a time.
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        boolean z = false;
        for (T t : iterable) {
            // z turns true once any add reports a change, so adding only duplicates to a set
            // returns false.
            if (collection.add(t)) {
                z = true;
            }
        }
        return z;
    }
}
