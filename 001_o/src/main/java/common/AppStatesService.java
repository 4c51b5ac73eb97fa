package common;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The bound service that receives keyed app states from other apps (the enterprise feedback
 * channel, action {@code androidx.enterprise.app.action.KEYED_APP_STATES}). Each message carries a
 * list of state bundles; the sender's package comes from the calling uid, the time is the arrival.
 */
public abstract class AppStatesService extends Service {
    public static final String ACTION = "androidx.enterprise.app.action.KEYED_APP_STATES";
    static final int WHAT_STATE = 1;
    static final int WHAT_IMMEDIATE_STATE = 2;
    static final String APP_STATES = "androidx.enterprise.feedback.APP_STATES";
    static final String APP_STATE_KEY = "androidx.enterprise.feedback.APP_STATE_KEY";
    static final String APP_STATE_SEVERITY = "androidx.enterprise.feedback.APP_STATE_SEVERITY";
    static final String APP_STATE_MESSAGE = "androidx.enterprise.feedback.APP_STATE_MESSAGE";
    static final String APP_STATE_DATA = "androidx.enterprise.feedback.APP_STATE_DATA";

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != WHAT_STATE && msg.what != WHAT_IMMEDIATE_STATE) {
                super.handleMessage(msg);
                return;
            }
            onStatesReceived(readStates(msg));
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /** The states of one message; bundles without a key or with an unknown severity are left out. */
    Collection<AppState> readStates(Message msg) {
        ArrayList<AppState> states = new ArrayList<>();
        Bundle data = msg.getData();
        ArrayList<Bundle> bundles = data == null ? null : data.getParcelableArrayList(APP_STATES);
        if (bundles == null) {
            return states;
        }
        String[] packages = getPackageManager().getPackagesForUid(msg.sendingUid);
        String packageName = packages == null || packages.length == 0 ? null : packages[0];
        long now = System.currentTimeMillis();
        for (Bundle b : bundles) {
            String key = b.getString(APP_STATE_KEY);
            int severity = b.getInt(APP_STATE_SEVERITY, -1);
            if (key == null || (severity != AppState.SEVERITY_INFO && severity != AppState.SEVERITY_ERROR)) {
                continue;
            }
            states.add(new AppState(packageName, key, severity, b.getString(APP_STATE_MESSAGE), b.getString(APP_STATE_DATA), now));
        }
        return states;
    }

    public abstract void onStatesReceived(Collection<AppState> states);
}
