/*
 * A report entry holding the saved "activeTimeInit" millisecond value. It is formatted in the
 * device's default time zone with a numeric offset, such as 2020-01-02T03:04:05+0100.
 */
package o;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ScreenLightTimeSinceDate extends ReportEntry {
    public ScreenLightTimeSinceDate() {
        super("screenLightTimeSinceDate", new StringValue(formatActiveTimeInit()));
    }

    private static String formatActiveTimeInit() {
        String str;
        long activeTime = PrefsHelper.getLong(AppContext.get(), "IxlabexAgentPrefs", "activeTimeInit");
        String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(activeTime));
        if (TextUtils.isEmpty(format)) {
            str = null;
        } else {
            str = format;
        }
        return str;
    }
}
