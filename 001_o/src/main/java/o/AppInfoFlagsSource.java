/*
 * Holds a process-wide memoized AppInfoFlagsImpl and offers static shortcuts to its two checks.
 * isFirstEnabled reads isAvailable and isSecondEnabled reads useAppInfoModified.
 */
package o;

public final class AppInfoFlagsSource implements ValueProvider {

    private static AppInfoFlagsSource instance =
            new AppInfoFlagsSource();

    private final ValueProvider<AppInfoFlags> holder;

    public static boolean isFirstEnabled() {

        return ((AppInfoFlags) instance.get()).isAvailable();
    }

    public static boolean isSecondEnabled() {

        return ((AppInfoFlags) instance.get()).useAppInfoModified();
    }

    private AppInfoFlagsSource(
            ValueProvider<AppInfoFlags> source) {

        this.holder = Providers.memoize(source);
    }

    public AppInfoFlagsSource() {

        this(Providers.ofInstance(new AppInfoFlagsImpl()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {

        // The provider interface is implemented raw, so callers receive Object and the static
        // methods cast it back.
        return (AppInfoFlags) holder.get();
    }
}
