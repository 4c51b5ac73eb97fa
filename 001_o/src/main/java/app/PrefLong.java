/*
 * A long preference that is loaded lazily and then cached. get reads the store's SharedPreferences
 * once under the key and falls back to the default, and set writes the new value through and
 * updates the cache.
 */
package app;

import android.content.SharedPreferences;

public final class PrefLong {
  private boolean loaded;
  private long value;
  private final PrefsProvider store;
  private final String key;
  private final long defaultValue;

  public PrefLong(PrefsProvider store, String key, long defaultValue) {
    this.store = store;
    androidx.appcompat.R.read(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final long get() {
    // Reads from the preferences only on the first call, later calls return the cached value.
    if (!loaded) {
      loaded = true;
      value = store.prefs().getLong(key, defaultValue);
    }

    return value;
  }

  public final void set(long value) {
    final SharedPreferences.Editor editor = store.prefs().edit();

    editor.putLong(key, value);
    // apply updates the in-memory preferences at once and writes them to disk asynchronously.
    editor.apply();

    this.value = value;
  }
}
