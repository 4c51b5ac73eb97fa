/*
 * A node builder backed by an element spined buffer that is also the node it builds. begin resets
 * and presizes the buffer, accept(Object) appends to it, end does nothing, and build returns the
 * builder itself. As a node it is a leaf with no children, and toArray copies the buffered
 * elements into one new array.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;

final class ChunkedNodeBuilder extends ElementSpinedBuffer implements ElementNode, NodeBuilder {
   @Override
   public final ElementNode getChild(int index) {
      // getChildCount is zero, so every index is out of range.
      throw new IndexOutOfBoundsException();
   }

   @Override
   public final Object[] toArray(ArrayGenerator generator) {
      long size = this.getSizeLong();
      // 2147483639 is Integer.MAX_VALUE minus 8, a common cap on array length; any larger count
      // cannot fit in one array.
      if (size >= 2147483639L) {
         throw new IllegalArgumentException("Stream size exceeds max array size");
      } else {
         // The generator makes an array of exactly size elements, which copyInto then fills
         // starting at index 0.
         Object[] array = (Object[])generator.newArray((int)size);
         super.copyInto(array, 0);
         return array;
      }
   }

   @Override
   public final void begin(long size) {
      this.reset();
      this.ensureCapacity(size);
   }

   @Override
   public final ElementNode build() {
      // No copy is made, so accepting more elements after build also changes the built node.
      return this;
   }

   @Override
   public final void accept(long value) {
      NodeBuilder.super.accept(value);
      throw null;
   }

   @Override
   public final int getChildCount() {
      return 0;
   }

   @Override
   public final ElementSpliterator spliterator() {
      return super.spliterator();
   }

   @Override
   public final void accept(double value) {
      NodeBuilder.super.accept(value);
      throw null;
   }

   @Override
   public final void accept(Object element) {
      super.accept(element);
   }

   @Override
   public final void copyInto(Object[] array, int offset) {
      super.copyInto(array, offset);
   }

   @Override
   public final void end() {
   }

   @Override
   public final boolean markFlag() {
      return false;
   }

   @Override
   public final ElementNode slice(long from, long to, ArrayGenerator generator) {
      return PipelineSupport.slice(this, from, to, generator);
   }

   @Override
   public final void accept(int value) {
      NodeBuilder.super.accept(value);
      throw null;
   }

   @Override
   public final void forEach(CompatConsumer consumer) {
      super.forEach(consumer);
   }
}
