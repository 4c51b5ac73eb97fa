/*
 * Helpers that follow the Set contract: the hash code is the sum of element hash codes, and
 * equality means the same size plus containsAll.
 */
package app;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SetUtils {
	public static int hashCodeOf(Set<?> set) {
		int hashCode = 0;
		java.util.Iterator localIterator = set.iterator();
		while (localIterator.hasNext()) {
			Object obj = localIterator.next();
			if (obj != null) {
				// Null elements add 0, and the sum wraps on int overflow.
				hashCode += obj.hashCode();
			}
		}
		return hashCode;
	}

	public static boolean equalsImpl(Set<?> set, @NullableDecl Object
			localObject) {
		if (set == localObject) {
			return true;
		}
		if ((localObject instanceof Set)) {
			Set<?> localSet = (Set) localObject;
			try {
				return (set.size() == localSet.size()) && (set.containsAll(localSet));
			} catch (NullPointerException localNullPointerException) {
				return false;
			} catch (ClassCastException localClassCastException) {
				return false;
			}
		}
		return false;
	}
}
