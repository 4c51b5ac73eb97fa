/*
 * Shared DoubleSink whose accept discards every value, keeping no state.
 */
package o;

public final class NoOpDoubleSink implements DoubleSink {

    public static final NoOpDoubleSink INSTANCE = new NoOpDoubleSink();

    private NoOpDoubleSink() {}

    @Override
    public final void accept(double value) {}

}
