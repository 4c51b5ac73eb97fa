package core;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import o.LocationSnapshotSender;
import o.PrefsHelper;

/**
 * Applies a RuntimePermissionsKnobSet payload: stores it as the last runtime payload received and
 * runs {@link LocationSnapshotSender} on it, which applies the permission policy and reports the
 * finish.
 */
public final class RuntimePermissionsHandler {

    public RuntimePermissionsHandler(String payload) {
        Context context = AppContext.get();
        int payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        PrefsHelper.putString(context, "IxlabexAgentPrefs", "LastRuntimePayloadReceived", payload);

        Intent start = new Intent(context, PayloadApplicationReceiver.class);
        start.setAction("startPayloadAction");
        start.putExtra("payloadUuid", payloadUuid);
        start.putExtra("payloadType", 5);
        context.sendBroadcast(start);

        LocationSnapshotSender sender = new LocationSnapshotSender();
        sender.setIntent(new Intent().putExtra("UUID", payloadUuid));
        sender.execute(context);
    }
}
