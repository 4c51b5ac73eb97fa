/*
 * Adapts a PairConsumer to a BinaryFunction. apply passes target and source to the consumer and
 * returns target, and every mode value behaves the same.
 */
package o;

public final class ModeApplier implements BinaryFunction {
   private int mode;
   private PairConsumer consumer;

   public ModeApplier(PairConsumer consumer, int mode) {
      this.mode = mode;
      this.consumer = consumer;
   }

   @Override
   public final Object apply(Object target, Object source) {
      switch(this.mode) {
         case 0: {
            this.consumer.accept(target, source);
            return target;
         }
         case 1: {
            this.consumer.accept(target, source);
            return target;
         }
         default: {
            this.consumer.accept(target, source);
            return target;
         }
      }
   }
}
