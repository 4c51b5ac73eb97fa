package core;

/** Applies a WebLockKnobSet payload: hands its JSON text to {@link agent.WebLockPayload}, which reports start and finish. */
public final class WebLockHandler {

    public WebLockHandler(String payload) {
        new agent.WebLockPayload(payload);
    }
}
