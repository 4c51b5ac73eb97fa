/*
 * Reports whether emergency mode is active, read as a boolean flag from the app's stored
 * preferences.
 */
package o;

public final class EmergencyModeStatus extends ReportEntry {
    public EmergencyModeStatus() {
        super("isEmergencyModeActive", new BooleanValue(Boolean.valueOf(PreferenceStore.readFlag(AppContext.get(), "IxlabexAgentPrefs", "emergency_mode_is_active"))));
    }
}
