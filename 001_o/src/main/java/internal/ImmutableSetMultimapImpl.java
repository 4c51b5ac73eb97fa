/*
 * Set-valued multimap that hands a map from keys to value sets, plus a total size, to
 * SerializableMultimapView, and keeps HashedArraySet.EMPTY cast to the value type in a transient
 * field.
 */
package internal;

import java.util.Comparator;

import agent.SerializableMultimapView;
import app.HashedArraySet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ImmutableSetMultimapImpl<K, V> extends SerializableMultimapView<K, V> {
   private final transient ImmutableSetBase<V> emptySet;

   protected ImmutableSetMultimapImpl(ImmutableMapBase<K, ImmutableSetBase<V>> map, int size, @NullableDecl Comparator<? super V> valueComparator) {
      super(map, size);
      this.emptySet = (ImmutableSetBase<V>)HashedArraySet.EMPTY;
   }
}
