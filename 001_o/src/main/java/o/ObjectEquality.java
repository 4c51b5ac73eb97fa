/*
 * Null-tolerant equality: true for the same reference, both null, or equals().
 */
package o;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ObjectEquality extends ObjectMethodsBase {
    public static boolean equal(@NullableDecl final Object o, @NullableDecl final Object o2) {
        return o == o2 || (o != null && o.equals(o2));
    }
}
