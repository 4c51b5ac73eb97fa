package o;

/**
 * Element tree node. Valid child indices run from zero up to, but not including, getChildCount().
 */
interface ElementNode {
    void copyInto(Object[] array, int offset);

    void forEach(ElementSink sink);

    ElementNode getChild(int index);

    long getSizeLong();

    ElementSource spliterator();

    ElementNode slice(long from, long to, ArrayFactory factory);

    Object[] toArray(ArrayFactory factory);

    int getChildCount();
}
