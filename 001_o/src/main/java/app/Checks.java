package app;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the name the callers use. */
public final class Checks {

    private Checks() {
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
