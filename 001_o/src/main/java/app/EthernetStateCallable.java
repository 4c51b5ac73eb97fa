/*
 * A Callable that prepares the StateSource's target and then returns its store's answer to a query
 * built from the offset's data, the name and the value. It implements the raw Callable type, so
 * callers receive an untyped Object.
 */
package app;

import o.StateSource;
import o.Offset;
import java.util.concurrent.Callable;

final class EthernetStateCallable
        implements Callable {
    private final StateSource state;
    private final Offset offset;
    private final String name;
    private final String value;

    EthernetStateCallable(StateSource state, Offset offset, String name, String value) {
        this.state = state;
        this.offset = offset;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object call() {
        StateSource.targetOf(this.state).prepare();
        return StateSource.targetOf(this.state).getStore().query(this.offset.data, this.name, this.value);
    }
}
