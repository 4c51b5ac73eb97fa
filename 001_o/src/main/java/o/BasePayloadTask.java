package o;

/** A payload step whose params are also read through {@link PayloadStore}. */
public class BasePayloadTask extends BasePayload {

    public BasePayloadTask(String text) {
        super(text);
        PayloadStore.hold(payload);
    }
}
