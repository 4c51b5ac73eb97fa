package o;

import app.CachingProvider;

/**
 * Makes value providers: a fixed instance, or one that asks another provider once and keeps its answer.
 */
public final class Providers {
    private Providers() {
    }

    /** Asks the given provider on the first get only (an already caching one is returned as it is). */
    public static <T> ValueProvider<T> memoize(ValueProvider<T> provider) {
        if (provider instanceof CachingProvider) {
            return provider;
        }
        return new CachingProvider<>(provider);
    }

    /** The same, for a supplier. */
    public static <T> ValueSupplier<T> memoize(final ValueSupplier<T> supplier) {
        final ValueProvider<T> cached = new CachingProvider<>(supplier::get);
        return cached::get;
    }

    /** Always gives the given instance. */
    public static <T> Instance<T> ofInstance(T instance) {
        return new Instance<>(instance);
    }

    /** A provider (and supplier) of one fixed instance. */
    public static final class Instance<T> implements ValueProvider<T>, ValueSupplier<T> {
        private final T instance;

        Instance(T instance) {
            this.instance = instance;
        }

        @Override
        public T get() {
            return instance;
        }
    }
}
