package agent;

/** Another name the callers use for {@link o.BasePayload}. */
public class Payload extends o.BasePayload {

    public Payload(String text) {
        super(text);
    }
}
