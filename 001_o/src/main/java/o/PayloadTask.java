/*
 * Base for tasks that announce their lifecycle by broadcasting explicit intents to
 * PayloadApplicationReceiver. Each broadcast carries the task's random id and its subclass-defined
 * type. Subclasses report the start through notifyStarted, while any caller can send the finish
 * and failure broadcasts.
 */
package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

public abstract class PayloadTask extends Task {
    private Context context;
    private int payloadId;

    public abstract int getPayloadType();

    public PayloadTask(Context context, String name) {
        super(name);
        this.context = context;
        Random random = new Random();
        // The id is drawn from 0 to 2147483646 with a fresh Random per task, so two tasks can draw
        // the same id.
        this.payloadId = random.nextInt(Integer.MAX_VALUE);
    }

    public int getPayloadId() {
        return this.payloadId;
    }

    protected final void notifyStarted() {
        // Naming the receiver class makes the intent explicit, so only that component receives it.
        Intent intent = new Intent(this.context, PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.getPayloadId());
        intent.putExtra("payloadType", this.getPayloadType());
        this.context.sendBroadcast(intent);
    }

    public final void notifyFinished() {
        Intent intent = new Intent(this.context, PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        intent.putExtra("payloadUuid", this.getPayloadId());
        intent.putExtra("payloadType", this.getPayloadType());
        this.context.sendBroadcast(intent);
    }

    public final void notifyFailed(int errorType, String errorMessage) {
        Intent intent = new Intent(this.context, PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadUuid", this.getPayloadId());
        intent.putExtra("payloadType", this.getPayloadType());
        intent.putExtra("errorType", errorType);
        String prefix = "errorcode_P";
        int payloadType = this.getPayloadType();
        StringBuilder errorCode = new StringBuilder();
        errorCode.append(prefix);
        // Both numbers are zero-padded to two digits: payload type 3 with error type 7 gives
        // errorcode_P0307, while a value of 100 or more widens the code, e.g. 123 stays 123.
        errorCode.append(String.format("%02d", new Object[]{Integer.valueOf(payloadType)}));
        errorCode.append(String.format("%02d", new Object[]{Integer.valueOf(errorType)}));
        intent.putExtra("errorCode", errorCode.toString());
        intent.putExtra("errorMessage", errorMessage);
        this.context.sendBroadcast(intent);
    }

    public final Context getContext() {
        return this.context;
    }
}
