package o;

/** Element checks for the arrays the immutable collections are built from. */
final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Immutable collections hold no nulls: a null at index throws, naming the index. */
    static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
