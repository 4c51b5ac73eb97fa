package core;

/** Applies a ManagedConfigKnobSet payload: hands its JSON text to {@link o.PayloadConfigApplier}, which reports start and finish. */
public final class ManagedConfigHandler {

    public ManagedConfigHandler(String payload) {
        new o.PayloadConfigApplier(payload);
    }
}
