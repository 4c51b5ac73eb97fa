package payload;

/** Another name the callers use for {@link o.BasePayload}. */
public class BasePayload extends o.BasePayload {

    public BasePayload(String text) {
        super(text);
    }
}
