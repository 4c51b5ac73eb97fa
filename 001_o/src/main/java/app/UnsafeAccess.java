package app;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object's reference field at a raw field offset, as the message runtime stores
 * repeated-field lists by offset. Uses sun.misc.Unsafe, which Android and the JVM both provide.
 */
public final class UnsafeAccess {
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /** The offset that getObject and putObject take for this instance field. */
    public static long objectFieldOffset(Field field) {
        return UNSAFE.objectFieldOffset(field);
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
