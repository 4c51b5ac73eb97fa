/*
 * A window of length elements over a parent ImmutableList, starting at offset and sharing the
 * parent's backing array. Indices are checked against the window, then shifted by offset before
 * they reach the parent. Because of this shift, a sub-list taken from this view is resolved in the
 * parent's coordinates.
 */
package o;

final class ImmutableSubList<E> extends ImmutableList<E> {
   private final ImmutableList<E> list;
   private final transient int length;
   private final transient int offset;

   ImmutableSubList(ImmutableList<E> parent, int offset, int length) {
      this.list = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   protected final Object[] backingArray() {
      return this.list.backingArray();
   }

   @Override
   protected final int backingStart() {
      return this.list.backingStart() + this.offset;
   }

   @Override
   protected final int backingEnd() {
      // The end is the parent's start plus offset plus length. For example, parent start 0, offset
      // 2 and length 3 give the range 2 to 5.
      return this.list.backingStart() + this.offset + this.length;
   }

   @Override
   public final E get(int index) {
      Checks.checkElementIndex(index, this.length);
      return (E)(this.list.get(index + this.offset));
   }

   @Override
   public final ImmutableList<E> subListImpl(int fromIndex, int toIndex) {
      Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
      ImmutableList<E> parent = this.list;
      int start = this.offset;
      // The shifted bounds go to the parent, so a sub-list of this view is cut from the parent
      // instead of wrapping this view.
      return (ImmutableList)(parent.subList(fromIndex + start, toIndex + start));
   }

   @Override
   public final java.util.List<E> subList(int fromIndex, int toIndex) {
      return this.subListImpl(fromIndex, toIndex);
   }

   @Override
   protected final boolean isPartial() {
      // Marks the view as covering only part of its backing array.
      return true;
   }
}
