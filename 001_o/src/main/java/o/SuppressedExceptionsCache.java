/*
 * Keeps one shared list per throwable in a concurrent map keyed by ThrowableReference wrappers,
 * and purges entries whose throwables the garbage collector has cleared by draining a reference
 * queue.
 */
package o;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionsCache
{
  private final ConcurrentHashMap<ThrowableReference, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75F, 10);
  private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
  
  public final List<Throwable> getSuppressedList(Throwable paramThrowable, boolean paramBoolean)
  {
    // drop entries whose throwables have been garbage collected
    for (Reference localReference = this.referenceQueue.poll(); localReference != null; localReference = this.referenceQueue.poll()) {
      this.cache.remove(localReference);
    }
    // Fast path with a lookup key that is not given the queue; only the key actually stored is.
    List<Throwable> localList1 = this.cache.get(new ThrowableReference(paramThrowable, null));
    if (localList1 != null) {
      return localList1;
    }
    Vector<Throwable> localVector = new Vector<>(2);
    // putIfAbsent returns null when this call's list was stored, otherwise the list another thread
    // stored first, so concurrent callers for one throwable share a single list.
    List<Throwable> localList2 = this.cache.putIfAbsent(new ThrowableReference(paramThrowable, this.referenceQueue), localVector);
    if (localList2 == null) {
      return localVector;
    }
    return localList2;
  }
}
