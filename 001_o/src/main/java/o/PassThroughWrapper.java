/*
 * A TaskWrapper whose two methods hand back their argument, so wrapped tasks run exactly as given.
 */
package o;

import app.TaskWrapper;

import java.util.concurrent.Callable;

// Returns the given tasks unchanged.
final class PassThroughWrapper implements TaskWrapper {
   @Override
   public final <V> Callable<V> wrapCallable(Callable<V> callable) {
      return callable;
   }

   @Override
   public final Runnable wrapRunnable(Runnable runnable) {
      return runnable;
   }
}
