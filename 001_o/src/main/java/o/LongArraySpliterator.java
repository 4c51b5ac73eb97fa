/*
 * Spliterator over long array elements from index up to fence. It can be split in halves, walked
 * one element at a time, or drained all at once. Its characteristic flags are fixed at
 * construction and always include bits 0x4040. The CompatConsumer overloads hand off to
 * SpliteratorHelper, while the LongAcceptor overloads read the array directly.
 */
package o;

import app.CompatConsumer;
import java.util.Comparator;
import java.util.Objects;

public final class LongArraySpliterator
  implements LongSpliterator
{
  private final long[] array;
  private int index;
  private final int fence;
  private final int flags;
  
  @Override
  public final Comparator getComparator()
  {
    // Returns null only when bit 0x4 is set, and throws IllegalStateException otherwise.
    if ((characteristics() & 0x4) != 0) {
      return null;
    }
    throw new IllegalStateException();
  }
  
  @Override
  public final long getExactSizeIfKnown()
  {
    // Because the constructor always sets bit 0x40, this always returns estimateSize().
    if ((characteristics() & 0x40) == 0) {
      return -1L;
    }
    return estimateSize();
  }
  
  @Override
  public final boolean hasCharacteristics(int characteristics)
  {
    return (characteristics() & characteristics) == characteristics;
  }
  
  public LongArraySpliterator(long[] array, int origin, int fence, int additionalCharacteristics)
  {
    this.array = array;
    index = origin;
    this.fence = fence;
    flags = (additionalCharacteristics | 0x4040);
  }
  
  @Override
  public final long estimateSize()
  {
    // Counts the elements not yet consumed. For example, index 3 with fence 10 gives 7.
    return fence - index;
  }
  
  @Override
  public final void forEachRemaining(LongAcceptor action)
  {
    Objects.requireNonNull(action);
    long[] values = array;
    int length = values.length;
    int end = fence;
    // If the array is shorter than fence or index is negative, nothing is consumed and index stays
    // unchanged.
    if (length < end)
    {
      return;
    }
    int i = index;
    if (i < 0)
    {
      return;
    }
    // index is moved to the end before any element is passed on, so the spliterator is used up
    // even if the action throws partway.
    index = end;
    if (i < end)
    {
      do
      {
        action.accept(values[i]);
        i++;
      } while (i < end);
    }
  }
  
  @Override
  public final void forEachRemaining(CompatConsumer consumer)
  {
    SpliteratorHelper.forEachRemaining(this, consumer);
  }
  
  @Override
  public final boolean tryAdvance(LongAcceptor action)
  {
    Objects.requireNonNull(action);
    int i = index;
    if ((i >= 0) && (i < fence))
    {
      long[] values = array;
      index = (i + 1);
      action.accept(values[i]);
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean tryAdvance(CompatConsumer consumer)
  {
    return SpliteratorHelper.tryAdvance(this, consumer);
  }
  
  @Override
  public final LongSpliterator trySplit()
  {
    int low = index;
    // The addition binds tighter than the unsigned shift, so this is (low + fence) >>> 1. With
    // index 0 and fence 10, mid is 5: the returned spliterator covers 0 to 5 and this one keeps 5
    // to 10. With index 9 and fence 10, mid is 9 and no split happens.
    int mid = low + fence >>> 1;
    if (low >= mid) {
      return null;
    }
    long[] values = array;
    index = mid;
    // The split half gets the same flags. The constructor adds 0x4040 again, which leaves them
    // unchanged.
    return new LongArraySpliterator(values, low, mid, flags);
  }
  
  @Override
  public final int characteristics()
  {
    return flags;
  }
}
