package o;

/** Something that {@link ReleaseTask} releases. */
public interface Releasable {
    void release();

    static void release(Releasable releasable) {
        if (releasable != null) {
            releasable.release();
        }
    }
}
