/*
 * Long-valued ConfigFlag whose parseValue passes a Long through and parses a decimal String, so
 * "42" gives 42L. Any other value, such as "4x", is logged under the PhenotypeFlag tag and yields
 * null.
 */
package o;

import android.util.Log;

final class deleteHomeShortcut extends ConfigFlag<Long> {
    deleteHomeShortcut(ConfigFlagFactory flag, String name, Long defaultValue, boolean isEnabled) {
        // The isEnabled argument is ignored; true is always passed to the superclass.
        super(flag, name, defaultValue, true);
    }

    private final Long parse(Object value) {
        if (value instanceof Long) return (Long) value;
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
            }
        }

        String flagName = super.name();
        String valueString = String.valueOf(value);
        Log.e("PhenotypeFlag", (new StringBuilder(25 + String.valueOf(flagName).length() + String.valueOf(valueString).length())).append("Invalid long value for ").append(flagName).append(": ").append(valueString).toString());
        return null;
    }

    @Override
    final Object parseValue(Object value) {
        return this.parse(value);
    }
}
