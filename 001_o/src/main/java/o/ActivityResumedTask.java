/*
 * Forwards an activity resume to the outer FrontendApi's service when executed. It passes the
 * wrapped activity along with the timestamp held by the base Task.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResumedTask extends FrontendApi.Task {
    private final FrontendApi.ActivityCallbacks callbacks;
    private final Activity activity;

    ActivityResumedTask(FrontendApi.ActivityCallbacks callbacks, Activity activity) {
        // The outer FrontendApi is taken from the callbacks, because Task is its inner class.
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        this.callbacks.this$0.service.onActivityResumed(Wrapper.wrap(this.activity), super.timestamp);
    }
}
