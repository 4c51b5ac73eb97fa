package app;

import android.content.Intent;

/** The intent's typed extras, null when the intent does not carry them (o.allowNFCStateChange). */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Integer getInteger(Intent intent, String name) {
        return o.allowNFCStateChange.getIntegerExtra(intent, name);
    }
}
