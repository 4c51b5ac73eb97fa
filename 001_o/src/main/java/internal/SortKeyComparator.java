/*
 * Singleton comparator that orders SortableEntry objects by ascending sortKey. Long.compare cannot
 * overflow as subtraction could, and any other argument type throws ClassCastException.
 */
package internal;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
   public static final SortKeyComparator INSTANCE = new SortKeyComparator();

   @Override
   public final int compare(Object first, Object second) {
      SortableEntry firstEntry = (SortableEntry)first;
      SortableEntry secondEntry = (SortableEntry)second;
      return Long.compare(firstEntry.sortKey, secondEntry.sortKey);
   }

   private SortKeyComparator() {
   }
}
