/*
 * Interface for decorating Runnable and Callable tasks and returning the wrapped versions.
 */
package app;

import java.util.concurrent.Callable;

public interface TaskWrapper {

  Runnable wrapRunnable(Runnable r);

  <V> Callable<V> wrapCallable(Callable<V> c);

}
