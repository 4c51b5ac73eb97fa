package o;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppStatsField extends DeviceInfoField {
    public AppStatsField() {
        // Below API 22 the value holds null instead of a list.
        super("appStats", new ListValue(Build.VERSION.SDK_INT >= 22 ? new ArrayList(loadAppStats()) : null));
    }

    private static List<AppEvent> parseEvents(JSONObject object, String key) {
        ArrayList arrayList = new ArrayList();
        try {
            // A missing key or bad entry stops parsing; entries parsed before it are kept.
            JSONArray jSONArray = object.getJSONArray(key);
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(new AppEvent(jSONArray.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return arrayList;
    }

    private static List<AppUsageStat> loadAppStats() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject savedEvents = PrefsStore.readJsonObject(AppContext.get(), "appStatsPrefs", "savedAppStatsEvents");
        if (savedEvents == null) {
            savedEvents = new JSONObject();
        }
        ArrayList arrayList = new ArrayList();
        Iterator<String> keys = savedEvents.keys();
        while (keys.hasNext()) {
            String packageName = keys.next();
            List<AppEvent> events = parseEvents(savedEvents, packageName);
            if (events.size() > 0) {
                long lastTimestamp = -1;
                long totalDuration = 0;
                int lastType = -1;
                // Sums the time between each type 1 event and the type 2 event right after it.
                for (AppEvent event : events) {
                    // Only adjacent pairs count, e.g. type 1 at 1000 then type 2 at 4500 adds 3500
                    // ms; a type 2 after any other type adds nothing.
                    if (lastTimestamp != -1 && lastType != -1 && event.type == 2 && lastType == 1) {
                        totalDuration += event.timestamp - lastTimestamp;
                    }
                    lastTimestamp = event.timestamp;
                    lastType = event.type;
                }
                // Milliseconds become whole seconds, truncated: 3500 ms gives 3, and totals under
                // one second drop the package.
                long abs = Math.abs(totalDuration / 1000);
                if (abs > 0) {
                    // Start is the first event's timestamp and end the last one's, whatever their
                    // types.
                    arrayList.add(new AppUsageStat(packageName, events.get(0).timestamp, lastTimestamp, abs));
                }
            }
        }
        Collections.sort(arrayList, AppUsageStatComparator.INSTANCE);
        return arrayList;
    }
}
