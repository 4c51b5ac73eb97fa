package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;

/**
 * Broadcast receiver whose constructor and onReceive have no lasting effect.
 */
public class WifiControlInfo extends BroadcastReceiver {

    public WifiControlInfo() {
        new JSONArray();
    }


    /**
     * Every delivered broadcast is accepted and dropped without any action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
