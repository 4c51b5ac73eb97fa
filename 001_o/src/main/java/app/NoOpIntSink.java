/*
 * A single shared IntSink, reachable only through INSTANCE, that ignores every int it is given.
 */
package app;

public final class NoOpIntSink implements IntSink {
    public static final NoOpIntSink INSTANCE = new NoOpIntSink();

    private NoOpIntSink() {
    }

    @Override
    public final void accept(int value) {
    }
}
