/*
 * Builds a new LocalEventStore on every get(), pulling two Clock values, the store settings and
 * the schema support from their providers at that moment rather than at construction.
 */
package o;

import repackaged.Clock;

public final class LocalEventStoreFactory implements InstanceFactory {
    private final ValueProvider<Clock> first;
    private final ValueProvider<Clock> second;
    private final ValueProvider<StoreSettings> third;
    private final ValueProvider<SchemaSupport> fourth;

    public LocalEventStoreFactory(ValueProvider<Clock> firstProvider, ValueProvider<Clock> secondProvider, ValueProvider<StoreSettings> thirdProvider, ValueProvider<SchemaSupport> fourthProvider) {
        super();
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
    }

    public final Object get() {
        // Both clocks have the same type, so swapping the first two providers would still compile
        // but would hand the store its clocks in the other order.
        return new LocalEventStore(this.first.get(), this.second.get(), this.third.get(), this.fourth.get());
    }
}
