package core;

/** Applies a GoogleDomainsKnobSet payload: hands its JSON text to {@link agent.AllowedGoogleAccountsPayload}, which reports start and finish. */
public final class GoogleDomainsHandler {

    public GoogleDomainsHandler(String payload) {
        new agent.AllowedGoogleAccountsPayload(payload);
    }
}
