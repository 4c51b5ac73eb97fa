/*
 * Collects objects into a fixed 128-slot array, writing each one at the inherited count and then
 * advancing it; andThen requires a non-null next consumer and chains it through ComposedFunction.
 */
package internal;

import agent.ComposedFunction;
import app.CompatConsumer;
import java.util.Objects;

final class ObjectChunkBuffer extends ObjectBufferBase implements CompatConsumer {
   final Object[] elements = new Object[128];

   @Override
   public final CompatConsumer andThen(CompatConsumer next) {
      Objects.requireNonNull(next);
      return new ComposedFunction(this, next, 2);
   }

   @Override
   public final void accept(Object element) {
      Object[] buffer = this.elements;
      int position = super.count++;
      buffer[position] = element;
   }
}
