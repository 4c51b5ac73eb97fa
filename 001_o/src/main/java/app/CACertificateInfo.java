package app;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The table helpers of the bundled concurrent hash map, which its traversers and tree bins call:
 * reading a bin of the table and ordering keys of one comparable class.
 */
final class CACertificateInfo {
    private CACertificateInfo() {
    }

    /** The first node of bin {@code i}; the table slots are written by other threads. */
    static EntryNode entryAt(EntryNode[] table, int i) {
        synchronized (table) {
            return table[i];
        }
    }

    /**
     * The class of {@code key} if it is "class C implements Comparable<C>", else null (strings
     * always qualify).
     */
    static Class comparableClassOf(Object key) {
        if (key instanceof Comparable) {
            Class c = key.getClass();
            if (c == String.class) {
                return c;
            }
            Type[] interfaces = c.getGenericInterfaces();
            if (interfaces != null) {
                for (Type type : interfaces) {
                    if (type instanceof ParameterizedType) {
                        ParameterizedType p = (ParameterizedType) type;
                        Type[] args = p.getActualTypeArguments();
                        if (p.getRawType() == Comparable.class && args != null && args.length == 1
                                && args[0] == c) {
                            return c;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** {@code key} compared with {@code other}, or 0 if other is not of the key's class. */
    static int compareKeys(Class keyClass, Object key, Object other) {
        return (other == null || other.getClass() != keyClass) ? 0 : ((Comparable) key).compareTo(other);
    }
}
