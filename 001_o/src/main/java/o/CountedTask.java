/*
 * Abstract CountedCompleter that walks a Node tree, giving each subtree its starting offset;
 * subclasses supply createChild and the leaf work in finish.
 */
package o;

import java.util.concurrent.CountedCompleter;

abstract class CountedTask extends CountedCompleter {
    protected final Node node;
    protected final int index;

    CountedTask(Node node, int i) {
        this.node = node;
        this.index = i;
    }

    abstract CountedTask createChild(int i, int offset);

    abstract void finish();

    CountedTask(CountedTask parent, Node node, int i) {
        super(parent);
        this.node = node;
        this.index = i;
    }

    // Forks a task for every child node except the last one, then carries on with the last child here.
    @Override
    public void compute() {
        int size;
        CountedTask task = this;
        while (task.node.getChildCount() != 0) {
            // The last child runs in this task instead of being forked, so only childCount - 1
            // completions are awaited.
            task.setPendingCount(task.node.getChildCount() - 1);
            int i = 0;
            size = 0;
            while (i < task.node.getChildCount() - 1) {
                CountedTask leftChild = task.createChild(i, task.index + size);
                // Offsets add up child sizes: at index 10 with children of size 3, 4 and 5, they
                // start at 10, 13 and 17.
                size = (int) (((long) size) + leftChild.node.getSizeLong());
                leftChild.fork();
                i++;
            }
            task = task.createChild(i, task.index + size);
        }
        task.finish();
        task.propagateCompletion();
    }
}
