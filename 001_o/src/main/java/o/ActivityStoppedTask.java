/*
 * Forwards an activity stop to the outer FrontendApi's service when the task runs. The call
 * carries the wrapped activity and the timestamp inherited from the base Task.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityStoppedTask extends FrontendApi.Task {
    private final FrontendApi.ActivityCallbacks callbacks;
    private final Activity activity;

    ActivityStoppedTask(FrontendApi.ActivityCallbacks callbacks, Activity activity) {
        // Task is an inner class, so the outer FrontendApi instance must come from the callbacks.
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        this.callbacks.this$0.service
                .onActivityStopped(
                        Wrapper.wrap(this.activity),
                        super.timestamp
                );
    }

}
