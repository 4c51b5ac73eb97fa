package o;

/**
 * Wraps an object (an activity, a context) for a call into the measurement service, which unwraps it
 * on its side.
 */
public final class Wrapper {
    private final Object wrapped;

    private Wrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Wrapper wrap(Object object) {
        return new Wrapper(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Wrapper wrapper) {
        return wrapper == null ? null : (T) wrapper.wrapped;
    }
}
