/*
 * Helpers for the current time in whole seconds, a one-hour constant of 3600 seconds, and checks
 * for a colon or an id format.
 */
package o;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

final class deleteCertificate {
    public static final long ONE_HOUR_IN_SECONDS;
    private static final Pattern ID_PATTERN;

    public static long nowInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    static boolean containsColon(String s) {
        return s.contains(":");
    }

    static boolean matchesPattern(String s) {
        return ID_PATTERN.matcher(s).matches();
    }

    static {
        ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1L);
        // Matches the whole string: a leading 'A' followed by exactly 38 letters, digits,
        // underscores or hyphens, 39 characters in all.
        ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    }
}
