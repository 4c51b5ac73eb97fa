/*
 * Holds two schema singletons: a lite one that is always constructed directly, and a full one
 * built reflectively from a class name.
 */
package o;

/**
 * Helper for singletons related to {@link NewInstanceSchema}.
 */
final class NewInstanceSchemas {

    private static final NewInstanceSchema FULL = loadFull();

    static NewInstanceSchema getFull() {
        return FULL;
    }

    static NewInstanceSchema getLite() {
        return LITE;
    }

    /**
     * Any failure to find or construct that class yields null, so getFull returns null when the
     * class is absent.
     */
    private static NewInstanceSchema loadFull() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignore) {
            return null;
        }
    }

    private static final NewInstanceSchema LITE = new NewInstanceSchemaLite();
}
