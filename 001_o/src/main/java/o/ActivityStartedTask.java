/*
 * Forwards an activity start to the frontend service when the task runs. It passes the wrapped
 * activity and the base Task's timestamp.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityStartedTask extends FrontendApi.Task {
    private final FrontendApi.ActivityCallbacks callbacks;
    private final Activity activity;

    ActivityStartedTask(FrontendApi.ActivityCallbacks callbacks, Activity activity) {
        // Task is an inner class of FrontendApi, so its outer instance comes from the callbacks.
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        this.callbacks.this$0.service.onActivityStarted(Wrapper.wrap(this.activity), super.timestamp);
    }
}
