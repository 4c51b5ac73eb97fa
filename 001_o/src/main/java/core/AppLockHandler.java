package core;

/** Applies a AppLockKnobSet payload: hands its JSON text to {@link o.AppLockCommand}, which reports start and finish. */
public final class AppLockHandler {

    public AppLockHandler(String payload) {
        new o.AppLockCommand(payload);
    }
}
