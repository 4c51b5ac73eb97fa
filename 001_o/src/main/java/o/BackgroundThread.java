package o;

/**
 * A receiver of int values (the bundled stream library's int sink); {@link StepSupport} hands it
 * a boxed Integer unboxed.
 */
interface BackgroundThread {
    void read(int value);
}
