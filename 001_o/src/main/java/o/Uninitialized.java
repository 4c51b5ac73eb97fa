package o;

/** Marks a {@link SynchronizedLazy} whose value is not computed yet. */
final class Uninitialized {
    static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
    }
}
