/*
 * A Runnable that calls AttributeStore.access$2900 on its store with null as the second argument,
 * on whatever thread runs it.
 */
package o;

final class AttributeTask implements Runnable {
   private final AttributeStore store;

   AttributeTask(AttributeStore store) {
      this.store = store;
   }

   @Override
   public final void run() {
      AttributeStore.access$2900(this.store, null);
   }
}
