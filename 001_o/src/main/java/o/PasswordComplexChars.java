/*
 * Maps two mode values to a level: NONE unless javaMode is 2, ALL when nativeMode is also 2,
 * otherwise JAVA_ONLY.
 */
package o;

public enum PasswordComplexChars {
    NONE,
    JAVA_ONLY,
    ALL;

    static PasswordComplexChars fromConnections(ModeSettings settings) {
        boolean z = false;
        boolean z2 = settings.javaMode == 2;
        if (settings.nativeMode == 2) {
            z = true;
        }
        if (!z2) {
            return NONE;
        }
        if (!z) {
            return JAVA_ONLY;
        }
        return ALL;
    }
}
