package o;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A flag of a config namespace: its value is what the flag service's content provider holds for its
 * name (read once per namespace and kept until the provider reports a change), else its default.
 */
public abstract class ConfigFlag<T> {
    private static final Map<Uri, Map<String, String>> VALUES = new HashMap<>();
    private static final Set<Uri> OBSERVED = new HashSet<>();

    private final ConfigFlagFactory factory;
    private final String name;
    private final T defaultValue;

    ConfigFlag(ConfigFlagFactory factory, String name, T defaultValue, boolean unused) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String name() {
        return name;
    }

    /** The value read from the namespace, or the default when it holds none or one that does not parse. */
    @SuppressWarnings("unchecked")
    public final T get() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            String raw = values(context, factory.configUri).get(name);
            if (raw != null) {
                Object value = parseValue(raw);
                if (value != null) {
                    return (T) value;
                }
            }
        }
        return defaultValue;
    }

    /** Drops the values read so far: the next get of any flag reads its namespace again. */
    public static void invalidateCache() {
        synchronized (VALUES) {
            VALUES.clear();
        }
    }

    /** The typed value of a raw one, or null (logged) when it is not of this flag's type. */
    abstract Object parseValue(Object value);

    static Boolean parseBoolean(String name, Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if (addPackagesToForceStopWhiteList.TRUE_PATTERN.matcher((String) value).matches()) {
                return Boolean.TRUE;
            }
            if (addPackagesToForceStopWhiteList.FALSE_PATTERN.matcher((String) value).matches()) {
                return Boolean.FALSE;
            }
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + name + ": " + value);
        return null;
    }

    private static Map<String, String> values(Context context, final Uri uri) {
        synchronized (VALUES) {
            Map<String, String> values = VALUES.get(uri);
            if (values != null) {
                return values;
            }
            values = new HashMap<>();
            ContentResolver resolver = context.getContentResolver();
            try (Cursor cursor = resolver.query(uri, new String[]{"key", "value"}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    values.put(cursor.getString(0), cursor.getString(1));
                }
                if (OBSERVED.add(uri)) {
                    resolver.registerContentObserver(uri, false, new ContentObserver(null) {
                        @Override
                        public void onChange(boolean selfChange) {
                            synchronized (VALUES) {
                                VALUES.remove(uri);
                            }
                        }
                    });
                }
            } catch (SecurityException | IllegalStateException e) {
                // No flag service on this device: every flag keeps its default.
                Log.w("PhenotypeFlag", "Unable to read flags of " + uri, e);
            }
            VALUES.put(uri, values);
            return values;
        }
    }
}
