/*
 * Collects the elements of a split source into one array, with each child task covering a slice of
 * it. Children made through makeChild share the parent's array rather than copying it. accept
 * stores each element at the running index and advances it, and stops at fence.
 */
package o;

import app.ElementSpliterator;

final class ArrayCollection extends SliceTask {
   private final Object[] array;

   @Override
   final SliceTask makeChild(ElementSpliterator source, long offset, long length) {
      return new ArrayCollection(this, source, offset, length);
   }

   ArrayCollection(ElementSpliterator source, PipelineHelper helper, Object[] array) {
      super(source, helper, array.length);
      this.array = array;
   }

   private ArrayCollection(ArrayCollection parent, ElementSpliterator source, long offset, long length) {
      super(parent, source, offset, length, parent.array.length);
      this.array = parent.array;
   }

   @Override
   public final void accept(Object element) {
      int current = super.index;
      // Checking against fence before the store keeps this task's writes below fence, and the
      // exception message reports the rejected index.
      if (current >= super.fence) {
         throw new IndexOutOfBoundsException(Integer.toString(super.index));
      } else {
         super.index = current + 1;
         this.array[current] = element;
      }
   }
}
