/*
 * Tells the scheduler service that a job has finished. run calls jobFinished with the stored
 * parameters and false, so the job is not rescheduled.
 */
package o;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

@androidx.annotation.Keep
public final class JobCompletionRunnable implements Runnable {
  private JobParameters jobParameters;
  private JobInfoSchedulerService scheduler;

  public JobCompletionRunnable() {}

  public JobCompletionRunnable(JobInfoSchedulerService scheduler, JobParameters parameters) {
    this.scheduler = scheduler;
    this.jobParameters = parameters;
  }

  @Override
  public void run() {
    scheduler.jobFinished(jobParameters, false);
  }
}
