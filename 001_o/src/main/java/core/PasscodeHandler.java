package core;

/** Applies a PasscodeKnobSet payload: hands its JSON text to {@link payload.PasscodePayload}, which reports start and finish. */
public final class PasscodeHandler {

    public PasscodeHandler(String payload) {
        new payload.PasscodePayload(payload);
    }
}
