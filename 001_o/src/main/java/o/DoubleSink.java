package o;

import java.util.function.DoubleConsumer;

/**
 * A receiver of double values (the bundled stream library's double consumer); {@link NoOpDoubleSink}
 * drops them.
 */
public interface DoubleSink extends DoubleConsumer {
    @Override
    void accept(double value);
}
