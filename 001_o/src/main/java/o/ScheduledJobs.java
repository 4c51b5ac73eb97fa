package o;

import android.content.Context;

import org.json.JSONArray;

/** The app's pending jobs as the diagnostics report lists them (see {@link WifiSleepPolicy}). */
public class ScheduledJobs {

    public static JSONArray toJson(Context context) {
        return WifiSleepPolicy.getPendingJobInfo(context);
    }
}
