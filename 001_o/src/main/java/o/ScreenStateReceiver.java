package o;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.services.TempCheckJob;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mirrors screen on/off in the static screenOff flag and the deviceIsAwake preference, and
 * refreshes device monitoring when screen events are enabled.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    public static boolean screenOff = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored here, since a switch on a null String throws
        // NullPointerException.
        if (action == null) return;
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                ScreenEvents.onScreenStateChanged();
                screenOff = true;
                PrefsStore.putBoolean(context,
                        "IxlabexAgentPrefs","deviceIsAwake",false);
                // Monitoring is refreshed only when screen events are enabled, on API 21+, and
                // only if monitoring is allowed.
                if (ScreenEvents.isEnabled(context)
                        && Build.VERSION.SDK_INT >= 21
                        && DeviceMonitor.isMonitoringAllowed(AppContext.get())) {
                    DeviceMonitor.updateMonitoring(context);
                }
                break;

            case Intent.ACTION_SCREEN_ON:
                ScreenEvents.onScreenStateChanged();
                screenOff = false;

                PrefsStore.putBoolean(context,
                        "IxlabexAgentPrefs","deviceIsAwake",true);

                if (ScreenEvents.isEnabled(
                        context)) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (DeviceMonitor.isMonitoringAllowed(AppContext.get())) {
                            DeviceMonitor.updateMonitoring(context);

                            // The temperature job is scheduled and started only on screen-on,
                            // under the same three conditions as the monitoring refresh.
                            TempCheckJob.scheduleCheck(context);
                            TempCheckJob.scheduleCheck(context);
                        }
                    }
                }
                DeviceMonitor.onScreenOn();
                return;
            // Screen-on and unknown actions return here, so the usage collection below runs only
            // after screen-off.
            default:
                return;
        }

        // Store foreground/background usage events recorded since the last saved timestamp
        if (Build.VERSION.SDK_INT >= 22 && AppUsageStats.isEnabled()) {
            // The query window runs from the timestamp saved by the previous collection up to now.
            long savedEventTimestamp = PrefsStore.getLong(
                    AppContext.get(), "IxlabexAgentPrefs","savedAppStatsEventsTimestamp");
            long currentEventTimestamp = System.currentTimeMillis();
            List<UsageEvents.Event> subEventList;
            List<UsageEvents.Event> allEvents = new ArrayList<>();
            subEventList = new ArrayList<>();

            Map<String, AppUsageStats.PackageUsage> packageActionMap = new HashMap<String, AppUsageStats.PackageUsage>();

            UsageStatsManager usageStatsManager= (UsageStatsManager)AppContext.get().getSystemService(Context.USAGE_STATS_SERVICE);

            UsageEvents queryEvents = usageStatsManager.queryEvents(savedEventTimestamp, currentEventTimestamp);
            while (queryEvents.hasNextEvent()) {
                UsageEvents.Event e = new UsageEvents.Event();
                queryEvents.getNextEvent(e);

                // Only foreground and background transitions are collected; every other event type
                // is dropped.
                if (e.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND ||e.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) {

                    allEvents.add(e);

                    String key = e.getPackageName();
                    if (packageActionMap.get(key) == null) {
                        packageActionMap.put(key, new AppUsageStats.PackageUsage());
                    }
                }
            }

            JSONObject appStatEvents = PrefsStore.getJsonObject(
                    AppContext.get(), "appStatsPrefs","savedAppStatsEvents");

            if( appStatEvents == null ) {
                appStatEvents = new JSONObject();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault());
            sdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));

            Calendar cal = Calendar.getInstance();

            long highestTimestamp = savedEventTimestamp;
            // Stops one short of the end, so the last collected event is never stored and the
            // saved timestamp never passes it. With zero or one event nothing is added.
            for (int i = 0; i < allEvents.size()-1; i++){

                UsageEvents.Event event0 = allEvents.get(i);
                UsageEvents.Event event1 = allEvents.get(i+1);

                String appName = event0.getPackageName();
                long timeTaken = event0.getTimeStamp();
                int event = event0.getEventType();

                cal.setTimeInMillis(timeTaken);

                // Events at or before the saved timestamp are skipped; one at exactly that time
                // was stored by the previous collection.
                if (timeTaken <= savedEventTimestamp) {
                    continue;
                }

                // The stored 'ts' is the running maximum so far, not always this event's own time.
                // For example, events at 100 and then 90, with 50 saved, both store 100.
                if (highestTimestamp < timeTaken) {
                    highestTimestamp = timeTaken;
                }

                try {
                    // Each package maps to a growing array of {ts, et} objects, where et is the
                    // raw UsageEvents event type.
                    if ( appStatEvents.has( appName ) ) {

                        JSONArray currentAppEventArray = appStatEvents.getJSONArray( appName );
                        JSONObject eventObj = new JSONObject();
                        eventObj.put("ts",highestTimestamp);
                        eventObj.put("et",event);

                        currentAppEventArray.put(eventObj);

                        appStatEvents.put(appName,currentAppEventArray);
                    } else {
                        JSONArray newAppStatEvents = new JSONArray();

                        JSONObject eventObj = new JSONObject();
                        eventObj.put("ts",highestTimestamp);
                        eventObj.put("et",event);

                        newAppStatEvents.put(eventObj);

                        appStatEvents.put(appName,newAppStatEvents);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Events go to appStatsPrefs before the new timestamp goes to IxlabexAgentPrefs.
            PrefsStore.write(AppContext.get(), "appStatsPrefs","savedAppStatsEvents",appStatEvents);

            PrefsStore.write(AppContext.get(), "IxlabexAgentPrefs","savedAppStatsEventsTimestamp",highestTimestamp);
        }
        // Reached only on screen-off, after any usage collection.
        DeviceMonitor.onScreenOff();
    }
}
