package o;

import kotlin.jvm.internal.Intrinsics;

/*
 * Kotlin runtime pieces that the callers name with a '$' in a top-level name; they are kept in this
 * file because files whose names hold a '$' are left out of the build.
 */

/** Kotlin's null and equality checks (Intrinsics) under the name the callers use. */
final class OSEvent$SplicingInitMarginDataChanged {

    private OSEvent$SplicingInitMarginDataChanged() {
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    static void read(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws a NullPointerException when value is null (Kotlin's checkNotNull). */
    static void read(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws a NullPointerException quoting the expression when value is null. */
    static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

/** A function of one argument (Kotlin's Function1) under the name the callers use. */
interface OSEvent$HidUpgradeProgressUpdated<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}

/** Kotlin's coroutine context (CoroutineContext, with its Element and Key) under the name the callers use. */
interface OSEvent$BackLightHolderChanged extends kotlin.coroutines.CoroutineContext {
}
