/*
 * Immutable pair of two nullable values compared by value. Two pairs are equal when each slot
 * matches by Objects.equals.
 */
package o;

public final class RemoteActionCompat<F, S> {
    public final F first;
    public final S second;

    public RemoteActionCompat(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object o2) {
        // Null or any other type is unequal, and the generic arguments are never compared.
        if (!(o2 instanceof RemoteActionCompat)) {
            return false;
        }
        RemoteActionCompat remoteActionCompat = (RemoteActionCompat) o2;
        return java.util.Objects.equals(remoteActionCompat.first, this.first) && java.util.Objects.equals(remoteActionCompat.second, this.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // Null slots hash as 0. XOR makes (a, b) and (b, a) hash alike, and (x, x) hash to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
