package o;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The emergency-mode check: the device is in distress when its last check-in with the server
 * ("LastMDMCheck") is more than distressDays days ago. A distressDays of 0 or less never
 * distresses.
 */
public class DistressChecker {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final Context context;
    public int distressDays;

    public DistressChecker(Context context) {
        this.context = context;
    }

    /** With apply set, the result is stored as "emergency_mode_is_active". */
    public boolean check(boolean apply) {
        boolean distress = false;
        Date lastCheck = parse(PrefsHelper.getString(context, "IxlabexAgentPrefs", "LastMDMCheck"));
        if (distressDays > 0 && lastCheck != null) {
            distress = System.currentTimeMillis() - lastCheck.getTime() > distressDays * DAY_MILLIS;
        }
        if (apply) {
            PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "emergency_mode_is_active", distress);
        }
        return distress;
    }

    private static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
