package o;

import android.graphics.PorterDuff;

/** Reads a tint-mode attribute value (the platform's android:tintMode codes). */
public final class TintModeHelper {
    private TintModeHelper() {
    }

    /** The mode for the attribute's code, or defaultMode for an unknown code. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
