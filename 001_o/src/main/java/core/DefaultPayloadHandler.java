package core;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

/**
 * A knob set whose applying code is not part of the build (PowerManagementKnobSet by default).
 * run() reports it to PayloadApplicationReceiver as started, failed and finished, so the state
 * machine goes on and the failure reaches the server with the other payload errors.
 */
public class DefaultPayloadHandler {

    protected final Context context;
    protected final String payload;
    private final int payloadType;

    public DefaultPayloadHandler(Context context, String payload) {
        this(context, payload, 16);
    }

    protected DefaultPayloadHandler(Context context, String payload, int payloadType) {
        this.context = context;
        this.payload = payload;
        this.payloadType = payloadType;
    }

    public void run() {
        int payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        send("startPayloadAction", payloadUuid, null);
        send("payloadFail", payloadUuid, KnobSetRestriction.nameFor(payloadType) + " is not supported on this device");
        send("finishPayloadAction", payloadUuid, null);
    }

    protected void send(String action, int payloadUuid, String errorMessage) {
        Intent intent = new Intent(context, PayloadApplicationReceiver.class);
        intent.setAction(action);
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("payloadType", payloadType);
        if (errorMessage != null) {
            intent.putExtra("errorType", 1);
            intent.putExtra("errorMessage", errorMessage);
        }
        context.sendBroadcast(intent);
    }
}
