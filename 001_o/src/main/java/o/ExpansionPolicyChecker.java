/*
 * Offers two static yes/no expansion checks backed by one shared ExpansionSettings value. INSTANCE
 * wraps a provider built by Providers over an ExpansionSettingsSource. Each static check calls
 * read() to fetch the current settings and returns one of its flags.
 */
package o;

public final class ExpansionPolicyChecker implements ValueProvider {
    private static ExpansionPolicyChecker INSTANCE = new ExpansionPolicyChecker();
    private final ValueProvider<ExpansionSettings> provider;

    private ExpansionPolicyChecker(final ValueProvider<ExpansionSettings> dataProviderManager) {
        provider = Providers.wrap(dataProviderManager);
    }

    public ExpansionPolicyChecker() {
        this(Providers.write(new ExpansionSettingsSource()));
    }

    public static boolean isExpansionBlocked() {
        return ((ExpansionSettings)ExpansionPolicyChecker.INSTANCE.read()).read();
    }

    public static boolean isExpansionAllowed() {
        return ((ExpansionSettings)ExpansionPolicyChecker.INSTANCE.read()).isAllowed();
    }

    @Override
    public final Object read() {
        return (ExpansionSettings) provider.read();
    }
}
