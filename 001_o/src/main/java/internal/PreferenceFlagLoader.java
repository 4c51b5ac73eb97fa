/*
 * Reads flag values from SharedPreferences through one shared loader per preferences name, held in
 * a static registry. getValue loads the whole preferences map once and serves every key from it.
 * Any change to the preferences drops that map, invalidates ConfigFlag's cache and notifies
 * ConfigChangeListeners, so the next getValue reads storage again. unregisterAll detaches each
 * loader's listener and empties the registry, after which getInstance builds fresh loaders.
 */
package internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.ArrayMap;

import o.ConfigFlag;
import o.addPackagesToDisableUpdateBlackList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreferenceFlagLoader implements FlagValueSource {
    /**
     * Keyed by the full name as passed to getInstance, prefix included, and guarded by the class
     * monitor.
     */
    private static final Map<String, PreferenceFlagLoader> browsers = new ArrayMap<>();
    /**
     * Volatile so that the unlocked read in getValue sees either a map published under the lock or
     * null after a change.
     */
    private volatile Map<String, ?> cache;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, and
     * unregisterAll needs this same instance to detach it.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;
    private final Object lock;
    private final List<ConfigChangeListener> listeners;
    private final SharedPreferences preferences;

    static PreferenceFlagLoader getInstance(Context context, String name) {
        // When isDirectBootSupported holds, a name without the direct_boot: prefix also needs
        // isUserUnlocked. If that fails, null is returned and nothing is cached, so a later call
        // can still succeed.
        boolean needsUnlockedUser = addPackagesToDisableUpdateBlackList.isDirectBootSupported() && !name.startsWith("direct_boot:");
        if (needsUnlockedUser && !addPackagesToDisableUpdateBlackList.isUserUnlocked(context)) {
            return null;
        }

        PreferenceFlagLoader browser;
        synchronized (PreferenceFlagLoader.class) {
            browser = browsers.get(name);
            if (browser == null) {
                browser = new PreferenceFlagLoader(openPreferences(context, name));
                browsers.put(name, browser);
            }
        }
        return browser;
    }

    private static SharedPreferences openPreferences(Context context, String name) {
        // Opening the file may read disk on the calling thread, so StrictMode disk-read checks are
        // relaxed here. The previous policy is restored in finally, even if opening throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            SharedPreferences preferences;
            // Names prefixed with "direct_boot:" are stored in device-protected storage
            if (name.startsWith("direct_boot:")) {
                if (addPackagesToDisableUpdateBlackList.isDirectBootSupported()) {
                    context = context.createDeviceProtectedStorageContext();
                }
                // substring(12) drops the 12-character direct_boot: prefix, so direct_boot:flags
                // opens the file flags. Without direct boot support, that file comes from normal
                // storage.
                preferences = context.getSharedPreferences(name.substring(12), 0);
            } else {
                preferences = context.getSharedPreferences(name, 0);
            }
            return preferences;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    private PreferenceFlagLoader(SharedPreferences preferences) {
        listener = this::onPreferencesChanged;
        lock = new Object();
        listeners = new ArrayList<>();
        this.preferences = preferences;
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final Object getValue(String key) {
        // All values are read once and cached until the preferences change
        Map<String, ?> cachedAll = cache;
        if (cachedAll == null) {
            synchronized (lock) {
                // Checked again under the lock, so that when several threads miss at once only one
                // of them calls getAll.
                cachedAll = cache;
                if (cachedAll == null) {
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        cachedAll = preferences.getAll();
                        cache = cachedAll;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
            }
        }
        if (cachedAll != null) {
            return cachedAll.get(key);
        }
        return null;
    }

    static void unregisterAll() {
        synchronized (PreferenceFlagLoader.class) {
            for (PreferenceFlagLoader browser : browsers.values()) {
                browser.preferences.unregisterOnSharedPreferenceChangeListener(browser.listener);
            }
            browsers.clear();
        }
    }

    final void onPreferencesChanged(SharedPreferences prefs, String key) {
        synchronized (lock) {
            // Cleared under the same lock as the load, so a load already in progress finishes
            // first and its map is then thrown away.
            cache = null;
            ConfigFlag.invalidateCache();
        }
        synchronized (this) {
            for (ConfigChangeListener listener : listeners) {
                listener.onConfigChanged();
            }
        }
    }
}
