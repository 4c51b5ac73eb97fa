/*
 * Schedules a delayed retry broadcast for a request through AlarmManager. schedule puts the
 * backend name, priority ordinal and optional Base64 extras into the intent's data URI and the
 * attempt number into an extra. Because PendingIntent matching compares the data URI but not
 * extras, an existing alarm for the same request blocks a new one whatever its attempt number.
 * Otherwise the base delay from backoffPolicy and the attempt number go to delayCalculator, and
 * the alarm is set at the clock's time plus that delay.
 */
package o;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import repackaged.Clock;
import repackaged.SchedulerConfig;

@ClassMetadata
public final class AlarmRetryScheduler implements BackoffScheduler {
  private Context context;
  private BackoffPolicy backoffPolicy;
  private AlarmManager alarmManager;
  private Clock jitterProvider;
  private SchedulerConfig delayCalculator;

  public AlarmRetryScheduler() {}

  private AlarmRetryScheduler(
      Context context,
      BackoffPolicy backoffPolicy,
      AlarmManager alarmManager,
      Clock jitterProvider,
      SchedulerConfig delayCalculator) {
    this.context = context;
    this.backoffPolicy = backoffPolicy;
    this.alarmManager = alarmManager;
    this.jitterProvider = jitterProvider;
    this.delayCalculator = delayCalculator;
  }

  /**
   * Looks up the AlarmManager through the "alarm" system service, so context must be non-null
   * here.
   */
  public AlarmRetryScheduler(
      Context context,
      BackoffPolicy backoffPolicy,
      Clock jitterProvider,
      SchedulerConfig delayCalculator) {
    this(
        context,
        backoffPolicy,
        (AlarmManager) context.getSystemService("alarm"),
        jitterProvider,
        delayCalculator);
  }

  @Override
  public void schedule(RetryRequest request, int attemptNumber) {
    // The URI carries only query parameters and exists to give each request its own intent
    // identity.
    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.appendQueryParameter("backendName", request.getBackendName());
    uriBuilder.appendQueryParameter(
        "priority", String.valueOf(request.getPriority().ordinal()));
    if (request.getExtras() != null) {
      uriBuilder.appendQueryParameter(
          "extras", Base64.encodeToString(request.getExtras(), Base64.DEFAULT));
    }

    Intent intent = new Intent(context, RetryReceiver.class);
    intent.setData(uriBuilder.build());
    intent.putExtra("attemptNumber", attemptNumber);

    // FLAG_NO_CREATE returns null instead of creating an intent, so this only probes for a pending
    // alarm.
    boolean alreadyScheduled =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null;
    if (alreadyScheduled) {
      Object[] logArgs = {request};
      return;
    }

    long retryBaseInterval = backoffPolicy.getBaseDelay(request);
    long scheduledBackoffTimeMillis =
        delayCalculator.getScheduleDelay(
            request.getPriority(), retryBaseInterval, attemptNumber);
    Object[] logArgs = {request, scheduledBackoffTimeMillis, retryBaseInterval, attemptNumber};

    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    // ELAPSED_REALTIME does not wake the device, and jitterProvider must report time on the same
    // elapsed-realtime base.
    alarmManager.set(
        AlarmManager.ELAPSED_REALTIME,
        jitterProvider.getTime() + scheduledBackoffTimeMillis,
        pendingIntent);
  }
}
