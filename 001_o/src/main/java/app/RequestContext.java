package app;

/**
 * What the client tells the measurement service about the app with a call: its package and
 * version, whether measurement is enabled and the consent settings.
 */
public final class RequestContext {
    public final String packageName;
    public final String appVersion;
    public final boolean measurementEnabled;
    public final String consentSettings;

    public RequestContext(String packageName, String appVersion, boolean measurementEnabled, String consentSettings) {
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.consentSettings = consentSettings;
    }
}
