package core;

/** Applies a AnalyticsKnobSet payload: hands its JSON text to {@link o.PayloadLauncher}, which reports start and finish. */
public final class AnalyticsHandler {

    public AnalyticsHandler(String payload) {
        new o.PayloadLauncher(payload);
    }
}
