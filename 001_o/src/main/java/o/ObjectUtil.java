package o;

/** Null-safe equality under the name the bundled Guava collections call; hands on to {@link ObjectEquality}. */
final class ObjectUtil {
    private ObjectUtil() {
    }

    static boolean areEqual(Object a, Object b) {
        return ObjectEquality.equal(a, b);
    }
}
