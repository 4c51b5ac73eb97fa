/*
 * Abstract spliterator over a tree of ElementNode in which only childless nodes yield elements.
 * trySplit hands out whole children of the current node, starting at index. When only the last
 * child is left, it descends into that child. If that child is a leaf, its spliterator is kept in
 * right and later splits go to it. prepareLeft, called before traversal, sets left either to right
 * or to the first non-empty leaf found by a depth-first walk over a stack of the remaining
 * children. From then on trySplit returns null. estimateSize sums the remaining children or defers
 * to right, and characteristics are fixed at sized (0x40).
 */
package o;

import app.ElementSpliterator;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;

abstract class getColorTemp implements ElementSpliterator {
  /**
   * Pending nodes for the depth-first leaf search; prepareLeft fills it from buildStack and
   * nextLeaf pops from it.
   */
  Deque stack;
  /**
   * Node currently being traversed
   */
  ElementNode tree;
  /**
   * First child of tree not yet handed out by trySplit; children before it already belong to
   * split-off spliterators.
   */
  private int index;
  /**
   * Spliterator of the last child once it turned out to be a leaf
   */
  ElementSpliterator right;

  /**
   * Spliterator used for element-wise traversal, if prepared
   */
  ElementSpliterator left;

  @Override
  public final Comparator getComparator() {
    throw new IllegalStateException();
  }

  @Override
  public final long getExactSizeIfKnown() {
    // 0x40: sized
    return (characteristics() & 0x40) == 0 ? -1L : estimateSize();
  }

  @Override
  public final boolean hasCharacteristics(int flags) {
    return (characteristics() & flags) == flags;
  }

  getColorTemp(ElementNode tree) {
    this.tree = tree;
  }

  /**
   * Find the next non-empty leaf node
   */
  protected static ElementNode nextLeaf(Deque stack) {
    for (; ; ) {
      ElementNode tree = (ElementNode) stack.pollFirst();
      if (tree == null) {
        return null;
      }
      if (tree.getChildCount() == 0) {
        // Leaves with size zero are skipped, so the loop continues to the next stacked node.
        if (tree.getSizeLong() > 0) {
          return tree;
        }
      } else {
        // Children are pushed last to first so the leftmost is popped next, keeping encounter
        // order.
        for (int i = tree.getChildCount() - 1; i >= 0; i--) {
          stack.addFirst(tree.getChild(i));
        }
      }
    }
  }

  @Override
  public final long estimateSize() {
    if (tree == null) {
      return 0;
    }

    if (right != null) {
      return right.estimateSize();
    }

    long size = 0;
    for (int i = index; i < tree.getChildCount(); i++) {
      size += tree.getChild(i).getSizeLong();
    }
    return size;
  }

  @Override
  public ElementSpliterator trySplit() {
    if (tree == null) {
      return null;
    }
    if (left != null) {
      return null;
    }

    if (right != null) {
      // left is null but not right: delegate to it
      return right.trySplit();
    } else {
      // With three children and index 0, two calls each return one child's spliterator, leaving
      // only the last child.
      if (index < tree.getChildCount() - 1) {
        return (tree.getChild(index++)).spliterator();
      }

      // only the last child remains: descend into it
      tree = tree.getChild(index);
      if (tree.getChildCount() == 0) {
        right = tree.spliterator();
        return right.trySplit();
      }

      index = 0;
      return tree.getChild(index++).spliterator();
    }
  }

  public final PrimitiveSpliterator trySplitAsSEAMSLog() {
    return (PrimitiveSpliterator) trySplit();
  }

  protected final Deque buildStack() {
    ArrayDeque stack = new ArrayDeque(8);
    for (int i = tree.getChildCount() - 1; i >= index; i--) {
      stack.addFirst(tree.getChild(i));
    }
    return stack;
  }

  public final IntSpliterator trySplitAsPackageNamesFromSEContainer() {
    return (IntSpliterator) trySplit();
  }

  protected final boolean prepareLeft() {
    if (tree == null) {
      return false;
    }

    if (left == null) {
      if (right != null) {
        left = right;
      } else {
        // descending down the left of the tree
        stack = buildStack();
        ElementNode leaf = nextLeaf(stack);
        // No non-empty leaf remains, so tree becomes null; afterwards estimateSize returns 0 and
        // trySplit returns null.
        if (leaf == null) {
          tree = null;
          return false;
        }
        left = leaf.spliterator();
      }
    }
    return true;
  }

  public final LongSpliterator trySplitAsAppToContainer() {
    return (LongSpliterator) trySplit();
  }

  public final DoubleSpliterator trySplitAsAMSLog() {
    return (DoubleSpliterator) trySplit();
  }

  @Override
  public final int characteristics() {
    // sized
    return 64;
  }
}
