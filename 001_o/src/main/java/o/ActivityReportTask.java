/*
 * Forwards one activity report to FrontendApi's service. The task holds the activity, a key and a
 * value, and execute wraps the activity and sends all three with the timestamp the task inherits;
 * a RemoteException goes to the caller.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityReportTask extends FrontendApi.Task {
    private final FrontendApi hostAuth;
    private final Activity activity;
    private final String key;
    private final String value;

    ActivityReportTask(FrontendApi auth, Activity activity, String key, String value) {
        // Task is an inner class of FrontendApi, so the enclosing instance must be given
        // explicitly before the fields are set.
        auth.super();
        this.hostAuth = auth;
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    final void execute() throws RemoteException {
        hostAuth.service.reportActivity(
                Wrapper.wrap(activity),
                key, value, timestamp);
    }
}
