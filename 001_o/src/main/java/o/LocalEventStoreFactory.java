package o;

public final class LocalEventStoreFactory implements InstanceFactory {
    private final InstanceProvider<TimeSource> first;
    private final InstanceProvider<TimeSource> second;
    private final InstanceProvider<StoreSettings> third;
    private final InstanceProvider<SchemaSupport> fourth;

    /**
     * Providers are stored unresolved.
     */
    public LocalEventStoreFactory(InstanceProvider<TimeSource> firstProvider, InstanceProvider<TimeSource> secondProvider, InstanceProvider<StoreSettings> thirdProvider, InstanceProvider<SchemaSupport> fourthProvider) {
        super();
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
    }

    public final Object get() {
        // Each call builds a new store. Argument order must match LocalEventStore: two time
        // sources, then settings, then schema support.
        return new LocalEventStore(this.first.get(), this.second.get(), this.third.get(), this.fourth.get());
    }
}
