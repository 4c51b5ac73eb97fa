/*
 * A static instance wraps a GaAppIdFlag in Providers.ofInstance and then Providers.memoize.
 * isEnabled casts what get returns to FeatureFlag and asks it.
 */
package o;

/**
 * Singleton exposing a cached feature flag.
 */
public final class RecentTasksWiper implements ValueProvider {
    private final ValueProvider<FeatureFlag> delegate;

    private static RecentTasksWiper instance = new RecentTasksWiper();

    public static boolean isEnabled() {
        return ((FeatureFlag) instance.get()).isEnabled();
    }

    private RecentTasksWiper(ValueProvider<FeatureFlag> source) {
        delegate = Providers.memoize(source);
    }

    public RecentTasksWiper() {
        this(Providers.ofInstance(new GaAppIdFlag()));
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
