package o;

import java.util.Locale;

/** The message formats of log statements. */
public final class LogSiteInfos {
    /** printf style: "%d of %s" with 2 and "jobs" gives "2 of jobs"; no arguments leave the text as is. */
    private static final LogSiteInfo PRINTF = (message, args) ->
            args == null || args.length == 0 ? message : String.format(Locale.ROOT, message, args);

    private LogSiteInfos() {
    }

    public static LogSiteInfo getDefault() {
        return PRINTF;
    }
}
