/*
 * Runs one cancellable callable and completes the execution's result source with a cancellation,
 * an exception or the returned value.
 */
package o;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class TaskRunnable
  implements Runnable
{
  private final TaskExecution execution;
  private final CancellationToken token;
  
  TaskRunnable(TaskExecution execution, CancellationToken token)
  {
    this.execution = execution;
    this.token = token;
  }
  
  @Override
  public final void run()
  {
    // Cancellation is checked only before the call starts. A token cancelled during the call does
    // not stop the result from being set.
    if (token.isCancelled())
    {
      execution.source.setCancelled();
      return;
    }
    Object result;
    try
    {
      result = execution.callable.call(token);
    }
    catch (RuntimeExecutionException e)
    {
      // The wrapped cause is reported when it is an Exception. Otherwise the wrapper itself is
      // reported.
      if ((e.getCause() instanceof Exception))
      {
        execution.source.setException((Exception)e.getCause());
        return;
      }
      execution.source.setException(e);
      return;
    }
    catch (Exception e)
    {
      execution.source.setException(e);
      return;
    }
    execution.source.setResult(result);
  }
}
