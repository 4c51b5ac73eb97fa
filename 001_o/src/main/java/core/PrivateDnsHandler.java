package core;

/** Applies a PrivateDnsKnobSet payload: hands its JSON text to {@link payload.PrivateDnsPayload}, which reports start and finish. */
public final class PrivateDnsHandler {

    public PrivateDnsHandler(String payload) {
        new payload.PrivateDnsPayload(payload);
    }
}
