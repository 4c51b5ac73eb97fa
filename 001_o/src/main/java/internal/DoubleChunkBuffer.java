/*
 * Stores accepted doubles in a fixed 128-slot array at the inherited index, then advances it;
 * forEachUpTo replays the first count values in order to another DoubleSink, so count must stay
 * within 128.
 */
package internal;

import o.DoubleSink;

public final class DoubleChunkBuffer extends PrimitiveBufferBase implements DoubleSink {
   private double[] values = new double[128];

   @Override
   public final void forEachUpTo(Object sink, long count) {
      DoubleSink target = (DoubleSink)sink;

      for(int i = 0; (long)i < count; ++i) {
         target.accept(this.values[i]);
      }

   }

   public DoubleChunkBuffer(int size) {
   }

   @Override
   public final void accept(double value) {
      double[] buffer = this.values;
      int position = super.index++;
      buffer[position] = value;
   }
}
