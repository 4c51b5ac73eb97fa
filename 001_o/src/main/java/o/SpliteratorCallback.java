package o;

/**
 * The pusher of a {@link WrappingSpliterator}: each call hands one element of its source to its
 * buffer sink and says whether there was one.
 */
final class SpliteratorCallback {
    private final WrappingSpliterator wrapping;

    SpliteratorCallback(WrappingSpliterator wrapping) {
        this.wrapping = wrapping;
    }

    boolean getAsBoolean() {
        return wrapping.spliterator.tryAdvance(wrapping.bufferSink);
    }
}
