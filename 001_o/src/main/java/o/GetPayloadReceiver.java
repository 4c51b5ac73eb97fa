package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered at run time for {@link GetPayloadService#getAction()}: asks for a payload sync now.
 */
public class GetPayloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !GetPayloadService.getAction().equals(intent.getAction())) {
            return;
        }
        try {
            context.startService(new Intent(context, GetPayloadService.class));
        } catch (IllegalStateException e) {
            // A background app may not start services from O on; the job is asked for directly.
            GetPayloadService.requestPayload(context);
        }
    }
}
