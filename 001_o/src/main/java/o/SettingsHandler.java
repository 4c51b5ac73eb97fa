/*
 * A Handler with no added behaviour, bound to the current thread's Looper or a given one.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class SettingsHandler extends Handler {
    public SettingsHandler() {}

    public SettingsHandler(Looper looper) {
        super(looper);
    }
}
