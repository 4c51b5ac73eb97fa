package o;

/**
 * The bundled Guava's hash spreading ({@code Hashing.smearedHash}): mixes an object's hash code so
 * that hash tables indexed by its low bits still spread well. {@link CompactHashing} uses it.
 */
public final class HashUtil {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashUtil() {
    }

    /** The spread hash of the object; null counts as hash code 0. */
    public static int hash(Object o) {
        int h = o == null ? 0 : o.hashCode();
        return C2 * Integer.rotateLeft(h * C1, 15);
    }
}
