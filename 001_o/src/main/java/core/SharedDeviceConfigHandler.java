package core;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

import org.json.JSONObject;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import o.LockScreenNotePayload;

/**
 * Applies a SharedDeviceConfigKnobSet payload: its lockScreenNote goes to
 * {@link LockScreenNotePayload}, which sets the lock screen text and reports the finish.
 */
public final class SharedDeviceConfigHandler {

    public SharedDeviceConfigHandler(String payload) {
        Context context = AppContext.get();
        int payloadUuid = new Random().nextInt(Integer.MAX_VALUE);

        Intent start = new Intent(context, PayloadApplicationReceiver.class);
        start.setAction("startPayloadAction");
        start.putExtra("payloadUuid", payloadUuid);
        start.putExtra("payloadType", 12);
        context.sendBroadcast(start);

        Intent intent = new Intent().putExtra("UUID", payloadUuid);
        try {
            JSONObject json = new JSONObject(payload);
            if (json.has("lockScreenNote") && !json.isNull("lockScreenNote")) {
                intent.putExtra("lockScreenNote", json.getString("lockScreenNote"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LockScreenNotePayload note = new LockScreenNotePayload();
        note.setIntent(intent);
        note.execute(context);
    }
}
