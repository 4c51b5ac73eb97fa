/*
 * Offers three static yes/no settings checks backed by one shared SettingsOptions value. INSTANCE
 * wraps a provider built by Providers over a SettingsOptionsSource. Each static method calls
 * read() for the current options and returns one flag; the third flag comes from
 * SettingsOptions.write().
 */
package o;

public final class SettingsOptionChecker implements ValueProvider {
    private static SettingsOptionChecker INSTANCE = new SettingsOptionChecker();
    private final ValueProvider<SettingsOptions> provider;

    private SettingsOptionChecker(final ValueProvider<SettingsOptions> dataProviderManager) {
        provider = Providers.wrap(dataProviderManager);
    }

    public SettingsOptionChecker() {
        this(Providers.write(new SettingsOptionsSource()));
    }

    public static boolean isFirstOptionEnabled() {
        return ((SettingsOptions)SettingsOptionChecker.INSTANCE.read()).isFirstEnabled();
    }

    public static boolean isSecondOptionEnabled() {
        return ((SettingsOptions)SettingsOptionChecker.INSTANCE.read()).isSecondEnabled();
    }

    public static boolean isThirdOptionEnabled() {
        return ((SettingsOptions)SettingsOptionChecker.INSTANCE.read()).write();
    }

    @Override
    public final Object read() {
        return (SettingsOptions) provider.read();
    }
}
