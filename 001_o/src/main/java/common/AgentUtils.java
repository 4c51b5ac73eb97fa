package common;

import android.content.Context;

import org.json.JSONArray;

import o.PolicyHelper;
import o.PrefsHelper;

/** Agent helpers used by the kiosk screens. */
public class AgentUtils {

    public static boolean isDeviceOwner(Context context) {
        return o.DeviceUtil.isDeviceOwner(context);
    }

    /** SHA-1 of the app's signing certificate in upper-case hex, as the X-Android-Cert header wants. */
    @SuppressWarnings("deprecation")
    public static String getSigningCertificate(Context context) {
        try {
            android.content.pm.Signature[] sigs = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            if (sigs == null || sigs.length == 0) return null;
            byte[] digest = java.security.MessageDigest.getInstance("SHA1").digest(sigs[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the text is null or empty. */
    public static boolean write(String text) {
        return text == null || text.isEmpty();
    }

    /** A one-time flag of the agent (IxlabexAgentPrefs). */
    public static boolean read(Context context, String flag) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", flag);
    }

    public static void setFlag(Context context, String flag) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", flag, true);
    }

    /** Left over from a stripped log call. */
    public static void markStep() {
    }

    /** The kiosk (COSU) apps of the payload, highest priority first. */
    public static JSONArray getKioskAppList(Context context) {
        return PrefsHelper.getJsonArray(context, "getPayloadPref", "CosuAppPrefs");
    }

    /** The value of a policy key of the applied profile. */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return PolicyHelper.getBoolean(context, key, defaultValue);
    }

    /** Left over from a stripped log call. */
    public static void log() {
    }

    /** The log tag the stripped log calls named. */
    public static final String TAG = "IxlabexAgent";

    /** Null or no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The screen for the current setup state (see IxlabexAgentApplication.resolveStartClass). */
    public static Class getLaunchActivityClass() {
        return o.IxlabexAgentApplication.resolveStartClass();
    }

    /** Posts the task to the looper, so it runs after the current callback returns. */
    public static void runOnLooper(Context context, Runnable task, android.os.Looper looper) {
        new android.os.Handler(looper).post(task);
    }

    /** The agent's settings for its own fire-and-forget server events. */
    public static Configuration getConfiguration() {
        return Configuration.INSTANCE;
    }

    public static final class Configuration {
        static final Configuration INSTANCE = new Configuration();

        /** Takes the answers of the agent's events; they need no handling. */
        public final o.RequestListener identifier = new o.RequestListener() {
        };
    }
}
