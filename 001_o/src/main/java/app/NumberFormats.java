package app;

import java.util.regex.Pattern;

/** Which strings the audience filters take as numbers. */
final class NumberFormats {
    /** An optional sign, then digits with an optional fraction, or only a fraction. */
    private static final Pattern DECIMAL = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private NumberFormats() {
    }

    /** True for "-1", "2.5" or ".5"; false for null, "", "1e5" or "0x1F". */
    static boolean isNumeric(String value) {
        return value != null && DECIMAL.matcher(value).matches();
    }
}
