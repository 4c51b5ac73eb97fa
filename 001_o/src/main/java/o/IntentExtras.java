package o;

import android.content.Intent;

/** Typed extras of a command's intent: null when the extra is missing. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Boolean getBoolean(Intent intent, String key) {
        return intent.hasExtra(key) ? Boolean.valueOf(intent.getBooleanExtra(key, false)) : null;
    }
}
