/*
 * Turns a settings JSON object into a SettingsResult by picking a reader from its
 * "settings_version". Version 3 uses SettingsV3Reader and any other number uses
 * LegacySettingsReader; both read into the held SettingsStore.
 */
package agent;

import org.json.JSONObject;

@o.ClassMetadata
public final class SettingsParser {
    private SettingsStore settings;

    public SettingsParser() {
    }

    public SettingsParser(SettingsStore settings) {
        this.settings = settings;
    }

    public final SettingsResult parse(JSONObject json) {
        try {
            // getInt throws a JSONException when the key is missing or not numeric. Any throwable
            // from here or from the reader leaves through rethrowUnchecked as is.
            return (json.getInt("settings_version") != 3 ? new LegacySettingsReader() : new SettingsV3Reader()).read(this.settings, json);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type only lets parse write throw, so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
