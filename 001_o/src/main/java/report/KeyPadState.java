package report;

/** Another name the report uses for {@link o.KeypadState}: whether the TV's keypad works. */
public final class KeyPadState {
    private KeyPadState() {
    }

    public static Boolean isEnabled() {
        return o.KeypadState.isEnabled();
    }
}
