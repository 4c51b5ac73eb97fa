package agent;

/**
 * The result of a query: {@link Success} with its value or {@link Failure} with its error (the Java
 * form of o/Result.kt's sealed class). value is null for a Failure.
 */
public abstract class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    /**
     * A Kotlin Result in its boxed form: a value stands as itself, a failure as a {@link Failure}
     * (the value is handed back unchanged).
     */
    public static Object wrap(Object value) {
        return value;
    }

    /** The error of a boxed Result, or null when it holds a value. */
    public static Throwable failureOf(Object result) {
        return result instanceof Failure ? ((Failure) result).error : null;
    }

    public static final class Success extends Outcome {
        public Success(Object value) {
            super(value);
        }
    }

    public static final class Failure extends Outcome {
        public final Throwable error;

        public Failure(Throwable error) {
            super(null);
            this.error = error;
        }
    }
}
