/*
 * Exposes four boolean policy checks as static methods, each reading a PolicyFlags from one shared
 * instance. That instance wraps a DefaultPolicyFlags provider with ValueSources.cached, and read
 * forwards to the wrapper.
 */
package o;

public final class PolicyHolder implements ValueSource<PolicyFlags> {

    private static PolicyHolder INSTANCE = new PolicyHolder();

    public static boolean isEnabled() {
        return INSTANCE.read().enabledValue();
    }

    public static boolean isActive() {
        return INSTANCE.read().read();
    }

    public static boolean isLocked() {
        return INSTANCE.read().write();
    }

    public static boolean isAllowed() {
        return INSTANCE.read().allowedValue();
    }

    private final ValueSource<PolicyFlags> delegate;

    /**
     * All reads go through the cached wrapper, never the raw provider.
     */
    private PolicyHolder(ValueSource<PolicyFlags> provider) {
        this.delegate = ValueSources.cached(provider);
    }

    public PolicyHolder() {
        this(ValueSources.write(new DefaultPolicyFlags()));
    }

    @Override
    public final PolicyFlags read() {
        return this.delegate.read();
    }
}
