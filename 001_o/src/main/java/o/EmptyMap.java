/*
 * A singleton empty set multimap, built once in the static initializer over
 * DefaultReadOnlyMap.EMPTY, with 0 and null as the remaining constructor arguments.
 */
package o;

import internal.ImmutableMapBase;
import internal.ImmutableSetBase;
import internal.ImmutableSetMultimapImpl;

final class EmptyMap extends ImmutableSetMultimapImpl<Object, Object> {
   static final EmptyMap INSTANCE;

   static {
      INSTANCE = new EmptyMap();
   }

   private EmptyMap() {
      super((ImmutableMapBase<Object, ImmutableSetBase<Object>>) (ImmutableMapBase) DefaultReadOnlyMap.EMPTY, 0, null);
   }
}
