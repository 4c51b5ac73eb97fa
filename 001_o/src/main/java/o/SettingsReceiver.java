/*
 * Handles a broadcast by loading the JSON stored under InputVideoSettingsKnobSet through
 * SettingsStore and, when it exists, passing its string form to core.InputVideoHandler. The nested
 * Runnable only hands its held GatewayActivity to GatewayActivity.read.
 */
package o;

import common.InputSource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

import org.json.JSONObject;

public final class SettingsReceiver extends BroadcastReceiver {

    private Context context;

    // Applies the stored input video settings, if any, when the broadcast arrives.
    @Override
    public final void onReceive(Context context, Intent intent) {
        // With a null context nothing is stored, loaded or run.
        if (context == null) {
            return;
        }
        this.context = context;
        if (intent != null) {
            intent.getStringExtra("inputVideoSource");
        }
        InputSource.values();
        Context currentContext = this.context;
        JSONObject settings = SettingsStore.getJson(currentContext, "InputVideoSettingsKnobSet");
        if (settings != null) {
            Context targetContext = this.context;
            String settingsJson = settings.toString();
            // run is called directly, so the handler works inside onReceive's own thread before
            // the receiver returns.
            new core.InputVideoHandler(targetContext, settingsJson).run();
        }
    }

    public static final class ActivityRunnable implements Runnable {
        private GatewayActivity activity;

        private ActivityRunnable() {
        }

        public ActivityRunnable(GatewayActivity gatewayActivity) {
            this.activity = gatewayActivity;
        }

        @Override // java.lang.Runnable
        public final void run() {
            GatewayActivity.read(this.activity);
        }
    }
}
