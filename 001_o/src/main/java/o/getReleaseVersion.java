package o;

/** The original (obfuscated) name of a key and value pair (Kotlin's Pair) for a table. */
public final class getReleaseVersion<A, B> {
    public final A first;
    public final B second;

    public getReleaseVersion(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
