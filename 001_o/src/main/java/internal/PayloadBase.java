package internal;

/** Another name the callers use for {@link o.BasePayload}. */
public class PayloadBase extends o.BasePayload {

    public PayloadBase(String text) {
        super(text);
    }
}
