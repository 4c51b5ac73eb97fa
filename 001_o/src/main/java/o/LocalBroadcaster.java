package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts (the app's screens listen to the agent's own events): a receiver registered
 * here gets the intents sent here whose action its filter matches, on the main thread.
 */
public class LocalBroadcaster {
    private static LocalBroadcaster instance;
    private final Context context;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        int i;
        while ((i = receivers.indexOf(receiver)) >= 0) {
            receivers.remove(i);
            filters.remove(i);
        }
    }

    /** Hands the intent to the matching receivers; false when none matches. */
    public synchronized boolean sendBroadcast(final Intent intent) {
        boolean matched = false;
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(intent.getAction(), null, null, null, null, "LocalBroadcaster") >= 0) {
                final BroadcastReceiver receiver = receivers.get(i);
                mainHandler.post(() -> receiver.onReceive(context, intent));
                matched = true;
            }
        }
        return matched;
    }

    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }
}
