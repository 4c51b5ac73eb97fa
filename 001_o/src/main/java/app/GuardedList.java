/*
 * A List base that can be frozen once: each mutator first calls ensureMutable, then defers to
 * AbstractList, whose versions rely on what the subclass supports. After makeImmutable these calls
 * throw UnsupportedOperationException, and isModifiable reports the flag. equals and hashCode
 * compare elements by index.
 */
package app;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import o.ProtoArrayList;

public abstract class GuardedList<E> extends AbstractList<E> implements ProtoArrayList<E> {
    /**
     * Starts true; only makeImmutable changes it, and nothing sets it back.
     */
    private boolean mutable = true;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess go through AbstractList's iterator-based comparison instead
        // of indexed get.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Elements here must be non-null, as equals is called on this list's element.
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode for non-null elements: [1, 2] gives (1*31+1)*31+2 =
            // 994.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public boolean add(E e) {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public void add(int i, E e) {
        ensureMutable();
        super.add(i, e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean isModifiable() {
        return this.mutable;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public E remove(int i) {
        ensureMutable();
        return super.remove(i);
    }

    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int i, E e) {
        ensureMutable();
        return super.set(i, e);
    }

    /**
     * Guard shared by every mutator above; it throws before any state changes.
     */
    protected final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
