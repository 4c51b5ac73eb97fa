package core;

/** Applies a StaticIpKnobSet payload: hands its JSON text to {@link o.StaticIpPayload}, which reports start and finish. */
public final class StaticIpHandler {

    public StaticIpHandler(String payload) {
        new o.StaticIpPayload(payload);
    }
}
