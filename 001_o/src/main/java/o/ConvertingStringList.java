package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import app.GuardedList;
import app.UnmodifiableStringList;

/**
 * String list whose elements are stored as String, ByteSequence or byte[]. get converts them to
 * String when read.
 */
public final class ConvertingStringList extends GuardedList implements RawElementList, RandomAccess {
    private static final ConvertingStringList EMPTY = new ConvertingStringList();
    private static final RawElementList IMMUTABLE;
    private final List<Object> list;

    static {
        // EMPTY is frozen once in the static initializer and then shared as IMMUTABLE.
        EMPTY.makeImmutable();
        IMMUTABLE = EMPTY;
    }

    public ConvertingStringList() {
        this(10);
    }

    public ConvertingStringList(int i) {
        this((ArrayList<Object>) new ArrayList(i));
    }

    private ConvertingStringList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // From a RawStringList, the stored elements are copied as they are, so byte forms stay
        // unconverted.
        Collection elements = collection instanceof RawElementList
                ? ((RawElementList) collection).getUnderlyingElements()
                : collection;
        boolean added = this.list.addAll(i, elements);
        // modCount rises even when nothing was added, for example with an empty collection.
        super.modCount++;
        return added;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        super.modCount++;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final void addBytes(ByteSequence bytes) {
        ensureMutable();
        this.list.add(bytes);
        super.modCount++;
    }

    @Override
    public final RawElementList getUnmodifiableView() {
        // The list is wrapped in an UnmodifiableStringList only when isModifiable() is true; otherwise
        // this list itself is returned.
        return isModifiable() ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public final ProtoArrayList mutableCopyWithCapacity(int i) {
        // A capacity below the current size is rejected. For example, size 5 with capacity 3
        // throws IllegalArgumentException.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.list);
            return new ConvertingStringList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    // Decoded strings replace their raw form when the bytes decode cleanly
    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence bytes = (ByteSequence) obj;
            obj = bytes.toUtf8String();
            // Bytes that are not valid UTF-8 stay in raw form, so the original bytes are kept.
            // Every later get decodes them again.
            if (bytes.isValidUtf8()) {
                this.list.set(i, obj);
            }
            return (String) obj;
        }
        // Any element that is neither a String nor a ByteSequence must be a byte[], or this cast
        // throws ClassCastException.
        byte[] byteArray = (byte[]) obj;
        obj = Utf8.decode(byteArray);
        if (Utf8.isValid(byteArray)) {
            this.list.set(i, obj);
        }
        return (String) obj;
    }

    /**
     * Converts an element without caching it, for values that have already left the list.
     */
    private static String unwrap(Object obj) {
        return obj instanceof String ? (String) obj : obj instanceof ByteSequence ? ((ByteSequence) obj).toUtf8String() : Utf8.decode((byte[]) obj);
    }

    @Override
    public final Object set(int i, Object obj) {
        // A non-String argument throws ClassCastException before the mutability check runs.
        String str = (String) obj;
        ensureMutable();
        // Returns the replaced element as a String, decoding it if it was stored as bytes.
        return unwrap(this.list.set(i, str));
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return super.retainAll(collection);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return super.removeAll(collection);
    }

    @Override
    public final boolean remove(Object obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean isModifiable() {
        return super.isModifiable();
    }

    @Override
    public final void add(int i, Object obj) {
        // Only Strings are inserted, and the cast runs before checkMutable.
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        super.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        return super.add(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        super.modCount++;
        return unwrap(remove);
    }
}
