package core;

/** Applies a GlobalHttpProxyKnobSet payload: hands its JSON text to {@link agent.GlobalProxyPayload}, which reports start and finish. */
public final class GlobalHttpProxyHandler {

    public GlobalHttpProxyHandler(String payload) {
        new agent.GlobalProxyPayload(payload);
    }
}
