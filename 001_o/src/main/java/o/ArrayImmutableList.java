package o;

/** Immutable list over the first size slots of an array that nobody else changes. */
final class ArrayImmutableList<E> extends ImmutableList<E> {
    static final ImmutableList<Object> EMPTY = new ArrayImmutableList<>(new Object[0], 0);
    private final transient Object[] array;
    private final transient int size;

    ArrayImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public E get(int index) {
        Checks.checkElementIndex(index, this.size);
        return (E) this.array[index];
    }

    @Override
    protected boolean isPartial() {
        return false;
    }

    @Override
    protected Object[] backingArray() {
        return this.array;
    }

    @Override
    protected int backingStart() {
        return 0;
    }

    @Override
    protected int backingEnd() {
        return this.size;
    }

    @Override
    protected int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.array, 0, dst, offset, this.size);
        return offset + this.size;
    }
}
