package app;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import o.ByteSequence;
import o.RawElementList;

/**
 * Read-only view of a string list whose elements may still be held as bytes: reads go to the
 * wrapped list (which decodes them), every change throws UnsupportedOperationException.
 */
public final class UnmodifiableStringList extends AbstractList implements RawElementList, RandomAccess {
    public final RawElementList strings;

    public UnmodifiableStringList(RawElementList strings) {
        this.strings = strings;
    }

    @Override
    public Object get(int index) {
        return this.strings.get(index);
    }

    @Override
    public int size() {
        return this.strings.size();
    }

    @Override
    public Object getRaw(int index) {
        return this.strings.getRaw(index);
    }

    @Override
    public void addBytes(ByteSequence bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RawElementList getUnmodifiableView() {
        return this;
    }

    @Override
    public List<?> getUnderlyingElements() {
        return this.strings.getUnderlyingElements();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }
}
