package o;

import android.os.Bundle;

import java.util.Arrays;

/**
 * Text form of a restrictions bundle, one "key = value" line per entry, nested bundles indented
 * (used for tracing the bundle built for an app).
 */
public final class RestrictionApplier {

    private RestrictionApplier() {
    }

    public static String apply(Bundle bundle, boolean recursive, int indent) {
        StringBuilder text = new StringBuilder();
        if (bundle == null) {
            return "null";
        }
        char[] pad = new char[indent * 2];
        Arrays.fill(pad, ' ');
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            text.append(pad).append(key).append(" = ");
            if (recursive && value instanceof Bundle) {
                text.append("{\n").append(apply((Bundle) value, true, indent + 1)).append(pad).append("}");
            } else if (value instanceof Object[]) {
                text.append(Arrays.toString((Object[]) value));
            } else {
                text.append(value);
            }
            text.append('\n');
        }
        return text.toString();
    }
}
