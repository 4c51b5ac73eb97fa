package app;

import android.content.SharedPreferences;

/**
 * The preferences a PrefLong reads and writes.
 */
public interface PrefsProvider {
    SharedPreferences prefs();
}
