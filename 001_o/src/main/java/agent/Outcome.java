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
