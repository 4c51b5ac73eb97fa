package o;

/**
 * The logger SettingsLoader reports through: the crash reporter's DebugLog.
 */
final class SettingsLog extends DebugLog {
    private SettingsLog() {
    }
}
