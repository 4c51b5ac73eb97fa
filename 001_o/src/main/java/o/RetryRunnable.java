/*
 * Runs one retry attempt for a request on behalf of a RetryWorker. It first runs a policy-load
 * task and then checks connectivity. When offline it hands the request to an OfflineRetryTask.
 * When online it loads the backend's stored records and, if there are any, resolves them into a
 * RetryResult that a ScheduleRetryTask receives. A SynchronizationException from any step
 * reschedules the request for the next attempt, and onFinish runs on every path, thrown exceptions
 * included.
 */
package o;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;

@ClassMetadata
public final class RetryRunnable implements Runnable {
  private RetryWorker worker;
  private RetryRequest request;
  private int attempt;
  private Runnable onFinish;

  public RetryRunnable() {}

  public RetryRunnable(RetryWorker worker, RetryRequest request, int attempt, Runnable onFinish) {
    this.worker = worker;
    this.request = request;
    this.attempt = attempt;
    this.onFinish = onFinish;
  }

  @Override
  public void run() {
    try {
      worker.taskRunner.execute(new PolicyLoadTask(worker.policy));
      ConnectivityManager manager =
          (ConnectivityManager) worker.context.getSystemService("connectivity");
      NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
      // A null active network counts as offline.
      boolean networkConnected = activeNetwork != null && activeNetwork.isConnected();
      if (!networkConnected) {
        worker.taskRunner.execute(
            new OfflineRetryTask(worker, request, attempt));
      } else {
        RetryResolver resolver =
            worker.resolverRegistry.getResolver(request.getBackendName());
        // entries is iterated twice and then passed on, so it must allow repeated iteration.
        Iterable<StoredRecord> entries =
            (Iterable<StoredRecord>) worker.taskRunner.execute(new LoadBackendTask(worker, request));
        // With no stored records nothing is resolved or scheduled, and the attempt just ends.
        if (entries.iterator().hasNext()) {
          RetryResult retryResult;
          // A backend without a resolver gets a FATAL_ERROR result with delay -1, which still goes
          // to ScheduleRetryTask.
          if (resolver == null) {
            Object[] logArgs = {request};
            retryResult =
                new RetryDelayResult(RetryResult.Kind.FATAL_ERROR, -1L);
          } else {
            List<RetryStatus> retryStatus = new ArrayList<>();
            for (StoredRecord entry : entries) {
              retryStatus.add(entry.payload());
            }
            RetryConfig retryConfig =
                new RetryConfig.Builder()
                    .statuses(retryStatus)
                    .extras(request.getExtras())
                    .build();
            retryResult = resolver.resolve(retryConfig);
          }

          worker.taskRunner.execute(
              new ScheduleRetryTask(
                  worker,
                  retryResult,
                  entries,
                  request,
                  attempt));
        }
      }
    } catch (SynchronizationException e) {
      // The same request is rescheduled one attempt later, e.g. attempt 3 becomes 4.
      worker.scheduler.schedule(request, attempt + 1);
    } finally {
      onFinish.run();
    }
  }
}
