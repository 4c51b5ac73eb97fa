package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the name the callers use. */
public final class NullChecks {

    private NullChecks() {
    }

    /** Throws a NullPointerException naming the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    /** Throws a NullPointerException naming the parameter when it is null. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws a NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws a NullPointerException quoting the expression when its value is null. */
    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
