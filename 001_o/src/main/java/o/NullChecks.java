package o;

import app.Checks;

/** Kotlin's parameter null check under the name CollectionAdder calls; hands on to {@link Checks}. */
final class NullChecks {
    private NullChecks() {
    }

    static void checkParameter(Object value, String paramName) {
        Checks.checkParameter(value, paramName);
    }
}
