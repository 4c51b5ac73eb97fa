/*
 * Forwards a save-instance-state event to the frontend service when executed. Along with the
 * wrapped activity and the base Task's timestamp, it hands over the ResponseReceiver given at
 * construction, so the service call gets a receiver object.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityStateTask extends FrontendApi.Task {
    private final FrontendApi.ActivityCallbacks callbacks;
    private final ResponseReceiver receiver;
    private final Activity activity;

    ActivityStateTask(FrontendApi.ActivityCallbacks callbacks, Activity activity, ResponseReceiver receiver) {
        // The enclosing FrontendApi comes from the callbacks, since Task is its inner class.
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    final void execute() throws RemoteException {
        this.callbacks.this$0
                .service
                .onActivitySaveInstanceState(
                        Wrapper.wrap(this.activity),
                        this.receiver,
                        super.timestamp
                );
    }
}
