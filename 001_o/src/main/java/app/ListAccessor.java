/*
 * Abstract operations on a List stored in an object field located by a raw field offset, with
 * shared singletons for an unsafe-backed implementation and a safe one.
 */
package app;

import java.util.List;

abstract class ListAccessor {
    private static final ListAccessor unsafeAccessor = new UnsafeListAccessor();
    private static final ListAccessor safeAccessor = new SafeListAccessor();

    static ListAccessor getSafe() {
        return safeAccessor;
    }

    static ListAccessor getUnsafe() {
        return unsafeAccessor;
    }

    abstract <L> List<L> getList(Object target, long fieldOffset);

    abstract <L> void mergeList(Object destObj, Object sourceObj, long offset);

    abstract void makeImmutable(Object list, long offset);
}
