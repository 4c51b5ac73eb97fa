package core;

/** Applies a AllowedAppsKnobSet payload: hands its JSON text to {@link agent.AppRestrictionSync}, which reports start and finish. */
public final class AllowedAppsHandler {

    public AllowedAppsHandler(String payload) {
        new agent.AppRestrictionSync(payload);
    }
}
