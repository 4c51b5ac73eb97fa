package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Receives the retry alarm AlarmRetryScheduler sets and starts that upload attempt.
 */
public final class RetryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        RetryRequest request = RetryRequest.decode(data.getQueryParameter("backendName"),
                data.getQueryParameter("extras"), Integer.parseInt(data.getQueryParameter("priority")));
        int attemptNumber = intent.getIntExtra("attemptNumber", 1);
        // The alarm is one-shot: nothing waits for the attempt to finish.
        RetryWorker.getInstance().upload(request, attemptNumber, () -> { });
    }
}
