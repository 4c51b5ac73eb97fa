package o;

/**
 * The fork-join task that copies a tree of primitive nodes into one array (the stream library's
 * {@code ToArrayTask.OfPrimitive}): {@link CountedTask} walks the tree, each leaf node copies its
 * values into the shared array at its offset.
 */
class AbstractArraySource extends CountedTask {
    private final Object array;

    AbstractArraySource(PrimitiveNode node, Object array, int offset) {
        super(node, offset);
        this.array = array;
    }

    private AbstractArraySource(AbstractArraySource parent, PrimitiveNode node, int offset) {
        super(parent, node, offset);
        this.array = parent.array;
    }

    @Override
    final CountedTask createChild(int i, int offset) {
        return new AbstractArraySource(this, ((PrimitiveNode) node).getChild(i), offset);
    }

    @Override
    final void finish() {
        ((PrimitiveNode) node).copyInto(array, index);
    }
}
