package app;

import android.content.SharedPreferences;

/**
 * Boolean preference read once and cached; set() writes through apply(), as {@link PrefLong}.
 */
public final class PrefBoolean {
  private boolean loaded;
  private boolean value;
  private final PrefsProvider store;
  private final String key;
  private final boolean defaultValue;

  public PrefBoolean(PrefsProvider store, String key, boolean defaultValue) {
    this.store = store;
    androidx.appcompat.R.read(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final boolean get() {
    if (!loaded) {
      loaded = true;
      value = store.prefs().getBoolean(key, defaultValue);
    }
    return value;
  }

  public final void set(boolean value) {
    final SharedPreferences.Editor editor = store.prefs().edit();
    editor.putBoolean(key, value);
    editor.apply();
    this.value = value;
  }
}
