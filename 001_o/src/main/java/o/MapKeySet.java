/*
 * A Set view of a CompactMap's keys. Size, membership, iteration and clear all go straight to the
 * map, so changes show through in both directions.
 */
package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

// Key view backed by a CompactMap.
final class MapKeySet extends AbstractSet {
   private final CompactMap map;

   MapKeySet(CompactMap map) {
      this.map = map;
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   @Override
   public final boolean remove(@NullableDecl Object key) {
      Map delegate = this.map.delegateMap();
      // When delegateMap returns a map, removal goes through that map's key set. Otherwise, the
      // NOT_FOUND sentinel from removeKey tells whether a key was removed.
      return delegate != null ? delegate.keySet().remove(key) : this.map.removeKey(key) != CompactMap.NOT_FOUND;
   }

   @Override
   public final Iterator iterator() {
      return this.map.keyIterator();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }
}
