package o;

/** The original (obfuscated) name of the TV keypad's lock state: true locked, null when unknown. */
public final class setUserCertificate {
    private setUserCertificate() {
    }

    public static Boolean read() {
        Boolean enabled = KeypadState.isEnabled();
        return enabled == null ? null : !enabled;
    }
}
