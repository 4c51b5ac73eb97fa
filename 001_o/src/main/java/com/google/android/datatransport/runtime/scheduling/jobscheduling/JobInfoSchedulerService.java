package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import o.JobCompletionRunnable;
import o.RetryRequest;
import o.RetryWorker;

/**
 * The transport runtime's upload job: runs the attempt its extras name (the same values a retry
 * alarm carries) and finishes the job when the attempt is over.
 */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        RetryRequest request = RetryRequest.decode(extras.getString("backendName"),
                extras.getString("extras"), extras.getInt("priority"));
        RetryWorker.getInstance().upload(request, extras.getInt("attemptNumber"), new JobCompletionRunnable(this, params));
        // The attempt runs on the uploader's executor; JobCompletionRunnable ends the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
