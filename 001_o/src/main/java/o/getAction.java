package o;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * An array seen as a read-only collection (Kotlin's {@code ArrayAsCollection}); setAction.toList
 * copies one into a list.
 */
final class getAction<T> extends AbstractCollection<T> {
    private final T[] values;
    private final boolean isVarargs;

    getAction(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        // A varargs array of type Object[] is already a copy the caller owns.
        return isVarargs && values.getClass() == Object[].class ? values : Arrays.copyOf(values, values.length, Object[].class);
    }
}
