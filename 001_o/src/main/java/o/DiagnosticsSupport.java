package o;

import android.content.Context;

/** A diagnostics report goes to the management server, so it needs the server the device enrolled with. */
public class DiagnosticsSupport {

    public static boolean isSupported(Context context) {
        String host = PrefsHelper.getString(context, "VaultSharedPreferences", "Hostname");
        return host != null && !host.isEmpty();
    }
}
