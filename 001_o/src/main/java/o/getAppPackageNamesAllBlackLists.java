/*
 * Wraps values or delegates in getAppSignaturesAllWhiteLists types.
 */
package o;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class getAppPackageNamesAllBlackLists {
    public static <T> getAppSignaturesAllWhiteLists<T> wrapNullable(@NullableDecl T value) {
        return new getAppSignaturesBlackList<>(value);
    }

    /**
     * A delegate that is already one of the two wrapper types comes back as it is. Otherwise a
     * Serializable delegate gets getApplicationCacheSize.
     */
    public static <T> getAppSignaturesAllWhiteLists<T> wrapIfNeeded(getAppSignaturesAllWhiteLists<T> delegate) {
        return ((delegate instanceof getAppSignaturesAllBlackLists) || (delegate instanceof getApplicationCacheSize)) ? delegate : ((delegate instanceof Serializable) ? new getApplicationCacheSize<>(delegate) : new getAppSignaturesAllBlackLists<>(delegate));
    }
}
