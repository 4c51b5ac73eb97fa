package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Deque;

final class getHue extends getColorTemp {
    getHue(ElementNode module) {
        super(module);
    }

    @Override
    public final void forEachRemaining(CompatConsumer action) {
        // Once tree is cleared the source is used up, and later calls do nothing.
        if (this.tree == null) {
            return;
        }
        if (this.left == null) {
            ElementSpliterator level = this.right;
            if (level != null) {
                level.forEachRemaining(action);
                return;
            }
            Deque deque = buildStack();
            while (true) {
                ElementNode next = getColorTemp.nextLeaf(deque);
                if (next == null) {
                    break;
                }
                next.forEach(action);
            }
        } else {
            // The loop body is empty: each tryAdvance call handles one element and returns false at the
            // end.
            while (tryAdvance(action)) {
            }
            return;
        }
        // Clearing tree marks this source as used up after all elements were handed over.
        this.tree = null;
    }

    @Override
    public final boolean tryAdvance(CompatConsumer action) {
        if (!prepareLeft()) {
            return false;
        }
        boolean read = this.left.tryAdvance(action);
        if (read) {
            return read;
        }
        // With right set, there is no next module to
        // switch to, so the source ends here.
        if (this.right != null) {
            this.tree = null;
            return read;
        }
        ElementNode next = getColorTemp.nextLeaf(this.stack);
        if (next == null) {
            this.tree = null;
            return read;
        }
        // Switches to the next module's source and tries it once.
        this.left = next.spliterator();
        return this.left.tryAdvance(action);
    }
}
