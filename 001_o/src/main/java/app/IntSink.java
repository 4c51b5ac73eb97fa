package app;

import java.util.function.IntConsumer;

/**
 * A receiver of int values (the bundled stream library's int consumer): {@link IntStats} keeps
 * their statistics, {@link NoOpIntSink} drops them.
 */
public interface IntSink extends IntConsumer {
    @Override
    void accept(int value);
}
