/*
 * Two static lookups: one resolves a resource name through ResourceNameResolver and maps
 * Resources.NotFoundException to null, the other finds a value in a pair of parallel arrays.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceLookup {
    public static String resolveName(Context context, String str) {
        try {
            return new ResourceNameResolver(context).resolve(str);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    // Returns the entry of strArr2 at the first index where strArr holds str (null matches null).
    public static String findMatchingValue(String str, String[] strArr, String[] strArr2) {
        androidx.appcompat.R.RemoteActionCompatParcelizer(strArr);
        androidx.appcompat.R.RemoteActionCompatParcelizer(strArr2);
        // Only the shorter length is scanned, so with lengths 3 and 2 only indexes 0 and 1 are
        // compared and the extra entry is never matched.
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if (str == null && str2 == null ? true : str == null ? false : str.equals(str2)) {
                return strArr2[i];
            }
        }
        // A null result also comes back when the matching entry of strArr2 is itself null.
        return null;
    }
}
