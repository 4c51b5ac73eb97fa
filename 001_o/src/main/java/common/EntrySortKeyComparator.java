/*
 * Orders Catalog.Entry objects by the natural ordering of their getSortKey values, through one
 * shared stateless instance. Non-Entry arguments fail with ClassCastException.
 */
package common;

import java.util.Comparator;

public final class EntrySortKeyComparator implements Comparator {
  private static final EntrySortKeyComparator INSTANCE = new EntrySortKeyComparator();

  @Override
  public final int compare(Object first, Object second) {
    return ((Catalog.Entry) first).getSortKey()
        .compareTo(((Catalog.Entry) second).getSortKey());
  }

  private EntrySortKeyComparator() {
  }

  public static Comparator comparator() {
    return INSTANCE;
  }
}
