/*
 * Base of a read-only, random-access List whose element access goes through size() and get(i). The
 * factory methods send zero-length input to the shared ArrayImmutableList.EMPTY. Every index-based
 * mutator throws UnsupportedOperationException. Iteration runs through IndexedListIterator, and
 * searching, equality and hashing are all built on the same indexed access. indexOf and
 * lastIndexOf never find null.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.ReadOnlyIterator;
import app.ReadOnlyListIterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends BaseImmutableCollection<E> implements List<E>, RandomAccess {
   /**
    * Shared by every empty list, so listIterator allocates nothing for them.
    */
   private static final ReadOnlyListIterator<Object> EMPTY_ITERATOR = new IndexedListIterator<>(ArrayImmutableList.EMPTY, 0);

   public static <E> ImmutableList<E> emptyList() {
      return (ImmutableList)(ArrayImmutableList.EMPTY);
   }

   public static <E> ImmutableList<E> of(E element) {
      Object[] elements = new Object[]{element};
      int i = 0;
      // The loop runs exactly once and checks that the single element is non-null before it is
      // wrapped.
      while(i <= 0) {
         ArrayChecks.checkElementNotNull(elements[0], 0);
         ++i;
      }

      return ImmutableList.construct(elements, 1);
   }

   public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
      return ImmutableList.construct(elements, elements.length);
   }

   public static <E> ImmutableList<E> construct(Object[] objects, int n) {
      // n counts the leading array slots in use. Zero always gives the shared empty list, whatever
      // the array holds.
      return n == 0?(ImmutableList)(ArrayImmutableList.EMPTY):new ArrayImmutableList(objects, n);
   }

   protected ImmutableList() {
   }

   @Override
   public final ReadOnlyIterator<E> readOnlyIterator() {
      // The cast holds because listIterator in this class returns either EMPTY_ITERATOR or an
      // IndexedListIterator.
      return (ReadOnlyListIterator)this.listIterator();
   }

   @Override
   public int indexOf(@NullableDecl Object object) {
      // A null argument returns -1 without scanning.
      if(object == null) {
         return -1;
      } else {
         int index = 0;
         // This is a front-to-back indexed scan. For [a, b, a] and a, it returns 0.
         if(this instanceof RandomAccess) {
            int size = this.size();
            if(object == null) {
               while(index < size) {
                  if(this.get(index) == null) {
                     return index;
                  }

                  ++index;
               }
            } else {
               while(index < size) {
                  if(object.equals(this.get(index))) {
                     return index;
                  }

                  ++index;
               }
            }

            return -1;
         } else {
            ListIterator iterator = this.listIterator();
            while(iterator.hasNext()) {
               if(ObjectUtil.areEqual(object, iterator.next())) {
                  return iterator.previousIndex();
               }
            }

            return -1;
         }
      }
   }

   @Override
   public int lastIndexOf(@NullableDecl Object object) {
      if(object == null) {
         return -1;
      } else if(this instanceof RandomAccess) {
         if(object == null) {
            for(int i = this.size() - 1; i >= 0; --i) {
               if(this.get(i) == null) {
                  return i;
               }
            }
         } else {
            for(int i = this.size() - 1; i >= 0; --i) {
               if(object.equals(this.get(i))) {
                  return i;
               }
            }
         }

         return -1;
      } else {
         ListIterator iterator = this.listIterator(this.size());
         while(iterator.hasPrevious()) {
            if(ObjectUtil.areEqual(object, iterator.previous())) {
               return iterator.nextIndex();
            }
         }

         return -1;
      }
   }

   @Override
   public boolean contains(@NullableDecl Object object) {
      // Follows indexOf's rules, so contains(null) is false.
      return this.indexOf(object) >= 0;
   }

   public ImmutableList<E> subListImpl(int fromIndex, int toIndex) {
      Checks.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      // A full-range request returns this list itself, and an empty range returns the shared empty
      // list. Otherwise a view is made over the same elements; for example, size 5 and (1, 4) give
      // offset 1 and length 3.
      if(length == this.size()) {
         return this;
      } else {
         return length == 0?(ImmutableList)(ArrayImmutableList.EMPTY):new ImmutableSubList(this, fromIndex, length);
      }
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection<? extends E> collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E set(int index, E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void add(int index, E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   protected int copyIntoArray(Object[] dst, int offset) {
      // Writes the elements to dst from offset onward and returns the next free slot. For example,
      // offset 2 and size 3 fill slots 2 to 4 and return 5, so the caller must size dst to fit.
      int size = this.size();
      for(int i = 0; i < size; ++i) {
         dst[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   public boolean equals(@NullableDecl Object object) {
      if(object == Checks.checkNotNull(this)) {
         return true;
      }
      if(object instanceof List) {
         List other = (List)object;
         int size = this.size();
         if(size == other.size()) {
            // When both lists are indexable, elements are compared pairwise by position with
            // null-aware equality.
            if(this instanceof RandomAccess && other instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  if(!ObjectUtil.areEqual(this.get(i), other.get(i))) {
                     return false;
                  }
               }

               return true;
            }
            // Otherwise the other list's iterator is walked alongside get(i). The final hasNext
            // check catches an iterator that yields more elements than its size() reported.
            ImmutableList self = (ImmutableList)this;
            int selfSize = self.size();
            Iterator iterator = other.iterator();
            for(int i = 0; i < selfSize; ++i) {
               if(!iterator.hasNext()) {
                  return false;
               }

               if(!ObjectUtil.areEqual(self.get(i), iterator.next())) {
                  return false;
               }
            }

            return !iterator.hasNext();
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Uses the List.hashCode recurrence 31 * h + e.hashCode(), starting from 1, so equal lists
      // of other types hash the same. For [x], the result is 31 + x.hashCode().
      int size = this.size();
      int hash = 1;
      for(int i = 0; i < size; ++i) {
         hash = hash * 0x1F + this.get(i).hashCode();
         hash = ~(~hash);
      }

      return hash;
   }

   @Override
   public Iterator<E> iterator() {
      return this.readOnlyIterator();
   }

   @Override
   public List<E> subList(int fromIndex, int toIndex) {
      return this.subListImpl(fromIndex, toIndex);
   }

   @Override
   public ListIterator<E> listIterator(int index) {
      // Valid positions are 0 to size. Passing size puts the cursor after the last element, for
      // backward iteration.
      Checks.checkPositionIndex(index, this.size());
      return this.isEmpty() ? ((ReadOnlyListIterator)EMPTY_ITERATOR) : new IndexedListIterator<E>(this, index);
   }

   @Override
   public ListIterator<E> listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ImmutableList<E> asList() {
      return this;
   }
}
