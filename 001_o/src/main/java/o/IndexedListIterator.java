/*
 * A list iterator over an ImmutableList that reads each position through get, while the superclass
 * tracks the size and the cursor.
 */
package o;

final class IndexedListIterator<E> extends AbstractIndexedIterator<E> {
   private final ImmutableList<E> list;

   IndexedListIterator(ImmutableList<E> list, int position) {
      super(list.size(), position);
      this.list = list;
   }

   @Override
   protected final E elementAt(int index) {
      return this.list.get(index);
   }
}
