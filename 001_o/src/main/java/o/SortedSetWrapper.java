/*
 * Keeps a SortedSet beside the collection given to the parent with tag 21. read returns the set's
 * comparator, which is null for natural ordering.
 */
package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public final class SortedSetWrapper extends relabelAppDir {
    private SortedSet sortedSet;

    public SortedSetWrapper(SortedSet sorted, Collection wrapped) {
        super(wrapped, 21);
        this.sortedSet = sorted;
    }

    public final Comparator read() {
        return this.sortedSet.comparator();
    }
}
