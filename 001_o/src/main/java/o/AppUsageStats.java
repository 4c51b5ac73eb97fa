package o;

/**
 * App usage statistics: collected only when the server asked for them (payload flag
 * haveToSendAppStats).
 */
public final class AppUsageStats {

    public static boolean isEnabled() {
        return PrefsHelper.getBoolean(ContextProvider.get(), "getPayloadPref", "haveToSendAppStats");
    }

    /** Per-package entry of the collected foreground/background events. */
    public static final class PackageUsage {
    }
}
