/*
 * Base class for read-only sets. Equality and hashing go through SetUtils, iteration uses
 * readOnlyIterator, and asList caches a list built from toArray. chooseTableSize gives subclasses
 * a hash table size.
 */
package internal;

import java.util.Iterator;
import java.util.Set;

import app.SetUtils;
import o.BaseImmutableCollection;
import o.Checks;
import o.ImmutableList;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableSetBase<E> extends BaseImmutableCollection<E> implements Set<E> {
   @NullableDecl
   private transient ImmutableList<E> cachedList;

   /**
    * Returns a power of two whose load stays at most 0.7. For example, 10 gives 16 because
    * 16*0.7=11.2, while 12 gives 32, and 0 or 1 are raised to 2 and give 4. Sizes from 751619276
    * to just below 2^30 get 2^30; sizes of 2^30 or more pass false to Checks.checkArgument with
    * "collection too large".
    */
   static int chooseTableSize(int requestedSize) {
      int size = Math.max(requestedSize, 2);
      boolean withinLimit = true;
      if (size < 751619276) {
         int tableSize;
         // smallest power of two that keeps the load factor below 0.7
         for(tableSize = Integer.highestOneBit(size - 1) << 1; (double)tableSize * 0.7D < (double)size; tableSize <<= 1) {
         }

         return tableSize;
      } else {
         if (size >= 1073741824) {
            withinLimit = false;
         }

         Checks.checkArgument(withinLimit, "collection too large");
         return 1073741824;
      }
   }

   protected ImmutableSetBase() {
   }

   @Override
   public boolean equals(@NullableDecl Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ImmutableSetBase && this.isHashCodeFast() && ((ImmutableSetBase)other).isHashCodeFast() && this.hashCode() != other.hashCode()) {
         return false;
      } else {
         return SetUtils.equalsImpl(this, other);
      }
   }

   @Override
   public int hashCode() {
      return SetUtils.hashCodeOf(this);
   }

   @Override
   public ImmutableList<E> asList() {
      // The list is built once by createAsList and reused; subclasses may override createAsList.
      ImmutableList<E> list = this.cachedList;
      if (list == null) {
         list = this.createAsList();
         this.cachedList = list;
         return list;
      } else {
         return list;
      }
   }

   protected ImmutableList<E> createAsList() {
      return ImmutableList.asImmutableList(this.toArray());
   }

   @Override
   public Iterator<E> iterator() {
      return this.readOnlyIterator();
   }

   protected boolean isHashCodeFast() {
      return false;
   }
}
