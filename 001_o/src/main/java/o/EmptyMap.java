package o;

/**
 * Singleton with no entries, backed by DefaultReadOnlyMap.EMPTY. The private constructor keeps
 * INSTANCE the only instance.
 */
final class EmptyMap extends ReadOnlyListMultimap<Object, Object> {
   static final EmptyMap INSTANCE;

   static {
      INSTANCE = new EmptyMap();
   }

   private EmptyMap() {
      super((ReadOnlyMap<Object, ReadOnlyValues<Object>>) (ReadOnlyMap) DefaultReadOnlyMap.EMPTY, 0, null);
   }
}
