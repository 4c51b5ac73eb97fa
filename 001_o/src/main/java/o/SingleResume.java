/*
 * Coroutine whose _decision word settles a race between its completion callbacks and another
 * party. Both callbacks call tryResume: if it moves the decision from 0 to 2 they return without
 * resuming. Only when the decision is already 1 do they resume the intercepted continuation, with
 * the state converted by IconCompatParcelizer.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

@ClassMetadata
public final class SingleResume<T> extends ScopedCoroutine<T> {
   private static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResume.class, "_decision");
   /**
    * Must stay a volatile int with this exact name, because the field updater finds it by name
    * through reflection.
    */
   private volatile int _decision;

   public SingleResume(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation<? super T> continuation) {
      super(context, continuation);
   }

   // Moves the decision from 0 to 2; returns false if it was already 1 and fails on any other state.
   private final boolean tryResume() {
      do {
         int decision = this._decision;
         if (decision != 0) {
            if (decision != 1) {
               throw new IllegalStateException("Already resumed".toString());
            }

            return false;
         }
      } while(!DECISION_UPDATER.compareAndSet(this, 0, 2));

      return true;
   }

   @Override
   public final void afterCompletion(Object state) {
      if (!this.tryResume()) {
         ContinuationResume.resumeCancellableWith(ContinuationIntercept.intercepted(this.continuation), androidx.activity.R.IconCompatParcelizer(state, this.continuation));
      }
   }

   @Override
   public final void afterResume(Object state) {
      if (!this.tryResume()) {
         ContinuationResume.resumeCancellableWith(ContinuationIntercept.intercepted(this.continuation), androidx.activity.R.IconCompatParcelizer(state, this.continuation));
      }
   }
}
