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

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void requireParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws a NullPointerException naming the expression when its value is null. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
