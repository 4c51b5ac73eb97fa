package o;

/**
 * The crash-report modes read by PasswordComplexChars.fromConnections: 2 means on.
 */
public final class ModeSettings {
    public final int javaMode;
    public final int nativeMode;

    public ModeSettings(int javaMode, int nativeMode) {
        this.javaMode = javaMode;
        this.nativeMode = nativeMode;
    }
}
