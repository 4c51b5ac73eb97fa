package internal;

public final class ImmutableMapBuilder<K, V> {
   boolean shared;
   int size;
   Object[] keysAndValues;

   /**
    * The default of 4 entries allocates 8 slots, one key slot and one value slot per entry.
    */
   public ImmutableMapBuilder() {
      this(4);
   }

   ImmutableMapBuilder(int initialCapacity) {
      // keys and values are stored side by side
      this.keysAndValues = new Object[initialCapacity * 2];
      this.size = 0;
      this.shared = false;
   }
}
