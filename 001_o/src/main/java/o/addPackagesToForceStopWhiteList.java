/*
 * Reads string settings from the gservices content provider and caches them in static maps guarded
 * by the class lock. The first getString creates the cache and registers an
 * addPackagesToFocusMonitoringList observer, whose change signal makes the next getString clear
 * every cache and replace the token. Keys matching an entry of prefixes are filled by one bulk
 * prefix query; other keys use a single-row query run outside the lock, which putCache stores only
 * if no reset happened in the meantime.
 */
package o;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class addPackagesToForceStopWhiteList {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so "TRUE" or "Yes" match, while the anchors require the
     * whole string to be one of the listed words.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", 2);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", 2);
    private static final AtomicBoolean contentChanged = new AtomicBoolean();
    private static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    private static final HashMap<String, Integer> intCache = new HashMap<>();
    private static final HashMap<String, Long> longCache = new HashMap<>();
    private static final HashMap<String, Float> floatCache = new HashMap<>();
    /**
     * Null until the first getString; a key present with a null value records a lookup that found
     * nothing, so it is not queried again before a reset.
     */
    private static HashMap<String, String> cache = null;
    private static Object cacheToken = null;
    private static boolean prefixLoaded = false;
    private static String[] prefixes = new String[0];

    // Stores the value only if the cache was not reset since the token was taken.
    private static void putCache(Object token, String key, String value) {
        synchronized (addPackagesToForceStopWhiteList.class) {
            if (token == cacheToken) {
                cache.put(key, value);
            }
        }
    }

    private static Map<String, String> queryPrefixes(ContentResolver contentResolver, String... keyPrefixes) {
        // Passes the prefixes as selection arguments; each row supplies a key in column 0 and its
        // value in column 1, and a null cursor gives an empty map.
        Cursor query = contentResolver.query(PREFIX_URI, null, null, keyPrefixes, null);
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (query == null) {
            return treeMap;
        }
        try {
            while (query.moveToNext()) {
                treeMap.put(query.getString(0), query.getString(1));
            }
        } finally {
            query.close();
        }
        return treeMap;
    }

    static AtomicBoolean getContentChanged() {
        return contentChanged;
    }

    public static String getString(ContentResolver contentResolver, String key, String defaultValue) {
        String result = null;
        Object token;
        String value;
        synchronized (addPackagesToForceStopWhiteList.class) {
            // Cached values are discarded once the content observer reports a change.
            if (cache == null) {
                contentChanged.set(false);
                cache = new HashMap<>();
                cacheToken = new Object();
                prefixLoaded = false;
                contentResolver.registerContentObserver(CONTENT_URI, true, new addPackagesToFocusMonitoringList(null));
            } else if (contentChanged.getAndSet(false)) {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                cacheToken = new Object();
                prefixLoaded = false;
            }
            // Taken under the lock so the provider query below can run unlocked yet still be
            // matched against a later reset.
            token = cacheToken;
            if (cache.containsKey(key)) {
                String cached = cache.get(key);
                return cached != null ? cached : result;
            }
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    // Example: with prefixes {"a."}, the first lookup of "a.b" loads all "a."
                    // keys; if "a.b" is absent, this and later calls return null without a
                    // single-key query until a reset, unless the cache is still empty.
                    if (!prefixLoaded || cache.isEmpty()) {
                        cache.putAll(queryPrefixes(contentResolver, prefixes));
                        prefixLoaded = true;
                        if (cache.containsKey(key)) {
                            String cached = cache.get(key);
                            return cached != null ? cached : result;
                        }
                    }
                    return null;
                }
            }
        }
        Cursor query = contentResolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        // A null cursor returns null without caching anything, so the next call asks the provider
        // again.
        if (query == null) {
            if (query != null) {
                query.close();
            }
            return null;
        }
        try {
            // With no row, the key is cached as null, so repeat lookups return null from the
            // cache.
            if (!query.moveToFirst()) {
                putCache(token, key, null);
                return null;
            }
            String string = query.getString(1);
            if (string != null && string.equals(null)) {
                value = null;
            } else {
                value = string;
            }
            putCache(token, key, value);
            if (value != null) {
                result = value;
            }
            return result;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }
}
