/*
 * Binds the "deviceName" key to a string value read from a named preference store once, when the
 * object is constructed.
 */
package o;

public final class DeviceNamePreference extends StoredPreference {
    public DeviceNamePreference() {
        super(
                "deviceName",
                new StringValue(PreferenceUtils.getString(ContextHolder.get(), "IxlabexAgentPrefs", "deviceName"))
        );
    }
}
