package o;

/**
 * Stored under the "deviceName" key in a named shared-preference file.
 */
public final class DeviceNamePreference extends StoredPreference {
    public DeviceNamePreference() {
        super(
                "deviceName",
                new PreferenceStore(PreferenceUtils.getPreferences(ContextHolder.get(), "IxlabexAgentPrefs", "deviceName"))
        );
    }
}
