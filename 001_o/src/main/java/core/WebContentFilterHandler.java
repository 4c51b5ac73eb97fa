package core;

/** Applies a WebContentFilterKnobSet payload: hands its JSON text to {@link o.WebFilterPayload}, which reports start and finish. */
public final class WebContentFilterHandler {

    public WebContentFilterHandler(String payload) {
        new o.WebFilterPayload(payload);
    }
}
