/*
 * Captures two attribute entries, a version and a write-lock flag so that
 * AttributeStore.applyUpdate can run later on whatever thread executes this Runnable. The last
 * argument passed to applyUpdate is always null.
 */
package o;

final class AttributeUpdateTask implements Runnable {
   private final AttributeEntry entry1;
   private final AttributeEntry entry2;
   private final AttributeStore store;
   private final long version;
   private final boolean writeLocked;

   AttributeUpdateTask(AttributeStore store, AttributeEntry entry1, AttributeEntry entry2, long version, boolean writeLocked) {
      this.store = store;
      this.entry1 = entry1;
      this.entry2 = entry2;
      this.version = version;
      this.writeLocked = writeLocked;
   }

   @Override
   public final void run() {
      AttributeStore.applyUpdate(this.store, this.entry1, this.entry2, this.version, this.writeLocked, null);
   }
}
