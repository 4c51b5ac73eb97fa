/*
 * Runs a continuation on a finished result and routes its outcome to the continuation task:
 * exceptions fail the task's source, and a returned result gets the task attached as success,
 * failure and completion listener on the main executor.
 */
package o;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable implements Runnable {
  private final ContinuationTask continuationTask;
  private final PendingResult nextTask;

  ContinuationRunnable(ContinuationTask continuationTask, PendingResult nextTask) {
    this.continuationTask = continuationTask;
    this.nextTask = nextTask;
  }

  @Override
  public final void run() {
    PendingResult result;
    try {
      result = (PendingResult) continuationTask.continuation.then(nextTask);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        continuationTask.source.setException(
            (Exception) e.getCause());
      } else {
        continuationTask.source.setException(e);
      }
      return;
    } catch (Exception e) {
      continuationTask.source.setException(e);
      return;
    }

    if (result == null) {
      continuationTask.setException(new NullPointerException("Continuation returned null"));
      return;
    }
    result.addOnSuccessListener(ExecutorHolder.MAIN, continuationTask);
    result.addOnFailureListener(ExecutorHolder.MAIN, continuationTask);
    result.addOnCompleteListener(ExecutorHolder.MAIN, continuationTask);
  }
}
