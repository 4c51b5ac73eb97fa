package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the name the callers use. */
public final class NullChecks {

    private NullChecks() {
    }

    /** Throws a NullPointerException quoting the expression when value is null. */
    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws a NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
