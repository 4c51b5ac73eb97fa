package app;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

/**
 * A knob set step run with a context: start, success and failure go to
 * PayloadApplicationReceiver under the step's request id and command (payload) type.
 */
public abstract class BasePayload extends o.BasePayload {
    private final Context context;

    public BasePayload(Context context, String text) {
        super(text);
        this.context = context;
    }

    public abstract int getRequestId();

    public abstract int getCommandType();

    public final Context getContext() {
        return context;
    }

    protected final void start() {
        send("startPayloadAction");
    }

    protected final void reportSuccess() {
        send("finishPayloadAction");
    }

    /** Reports the error (code "errorcode_P" + type + error, two digits each), then finishes. */
    protected final void reportFailure(int errorType, String errorMessage) {
        Intent intent = new Intent(context, PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadUuid", getRequestId());
        intent.putExtra("payloadType", getCommandType());
        intent.putExtra("errorType", errorType);
        intent.putExtra("errorCode", String.format("errorcode_P%02d%02d", getCommandType(), errorType));
        intent.putExtra("errorMessage", errorMessage);
        context.sendBroadcast(intent);
        send("finishPayloadAction");
    }

    private void send(String action) {
        Intent intent = new Intent(context, PayloadApplicationReceiver.class);
        intent.setAction(action);
        intent.putExtra("payloadUuid", getRequestId());
        intent.putExtra("payloadType", getCommandType());
        context.sendBroadcast(intent);
    }
}
