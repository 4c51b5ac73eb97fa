package o;

import java.util.function.LongConsumer;

/**
 * A receiver of long values (the bundled stream library's long consumer); {@link NoOpLongAcceptor}
 * drops them.
 */
public interface LongAcceptor extends LongConsumer {
    @Override
    void accept(long value);
}
