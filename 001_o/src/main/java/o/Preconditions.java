package o;

import app.Checks;

/**
 * Kotlin's null checks as the bundled kotlin-stdlib pieces call them; hands on to {@link Checks}.
 */
final class Preconditions {
    private Preconditions() {
    }

    /** A parameter declared non-null got null: throws, naming the parameter. */
    static void checkParameterNotNull(Object value, String paramName) {
        Checks.checkParameter(value, paramName);
    }

    static void requireNotNull(Object value, String paramName) {
        Checks.checkParameter(value, paramName);
    }

    /** A value the code knows to be set is null: throws a NullPointerException. */
    static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
