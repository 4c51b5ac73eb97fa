package o;

import app.Checks;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the name the callers use. */
public final class NullChecks {

    private NullChecks() {
    }

    static void checkParameter(Object value, String paramName) {
        Checks.checkParameter(value, paramName);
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
