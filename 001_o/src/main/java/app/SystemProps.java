package app;

/** Reads the JVM system properties that tune the coroutine library (its systemProp). */
@ClassInfo
public final class SystemProps {
    private SystemProps() {
    }

    /** The property's value; null when it is not set or a security manager forbids reading it. */
    public static String get(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}
