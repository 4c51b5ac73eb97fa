/*
 * Task that saves the request with its status through retryContext.read and then schedules it
 * through retryContext.IconCompatParcelizer with attempt number 1. call always returns null.
 */
package o;

@ClassMetadata
public final class SaveAndScheduleTask implements TaskRunner.Task {
  private com.google.firebase.installations.interop.R retryContext;
  private RetryRequest request;
  private RetryStatus status;

  public SaveAndScheduleTask() {}

  public SaveAndScheduleTask(
      com.google.firebase.installations.interop.R retryContext, RetryRequest request, RetryStatus status) {
    this.retryContext = retryContext;
    this.request = request;
    this.status = status;
  }

  @Override
  public Object call() {
    retryContext.read.saveRequest(request, status);
    retryContext.IconCompatParcelizer.schedule(request, 1);
    return null;
  }
}
