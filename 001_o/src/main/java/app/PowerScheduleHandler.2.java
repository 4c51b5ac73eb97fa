/*
 * Applies a power-schedule policy through the PowerScheduler singleton. For a list, each JSON
 * entry is parsed into a power status type, an hour and minute and a set of weekdays, then
 * scheduled. One broadcast receiver on the scheduler's result action reports status 6 for each
 * failed result and unregisters after the expected count. A null list schedules Boot and Shutdown
 * at 0:00 with no days. Any exception thrown while applying reports status 6 with its message.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PowerScheduleHandler extends PolicyHandler {
    public PowerScheduleHandler(Context mContext, String name) {
        super(mContext, name);
    }

    @Override
    protected final void applyList(JSONArray schedules) {
        try {
            if (schedules != null) {
                for (int i = 0; i < schedules.length(); i++) {
                    JSONObject item = schedules.getJSONObject(i);
                    JSONObject schedule = item.getJSONObject("schedule");
                    PowerStatusType powerStatusType = PowerStatusType.fromValue(item.getInt("powerStatusType"));
                    String fromTime = schedule.getString("fromTime");
                    String weekdays = schedule.getString("weekdays");
                    // fromTime is read as "hour:minute", so "07:30" gives hour 7 and minute 30; a
                    // value without a colon throws and is reported as status 6.
                    String[] split = fromTime.split(":");
                    int hour = Integer.parseInt(split[0]);
                    int minute = Integer.parseInt(split[1]);
                    ArrayList days = new ArrayList();
                    List allDays = Weekday.listFrom(Weekday.Sunday);
                    // Each '1' in the weekdays mask selects the day at the same position.
                    for (int day = 0; day < weekdays.length(); day++) {
                        if (weekdays.charAt(day) == '1') {
                            // Mask position 0 selects the first entry of the list built from
                            // Sunday; a '1' past the list's end throws and is reported as status
                            // 6.
                            days.add((Weekday) allDays.get(day));
                        }
                    }
                    PowerScheduleHandler handler = this;
                    // One receiver, registered with the first entry, takes every entry's result; it
                    // reports status 6 only when a result lacks a true "isOk" extra.
                    BroadcastReceiver receiver = new BroadcastReceiver() {
                        // The count starts at the number of entries, so the receiver stays
                        // registered until one result per scheduled entry has arrived.
                        private int pending = schedules.length();

                        @Override
                        public final void onReceive(Context context, Intent intent) {
                            if (!intent.getBooleanExtra("isOk", false)) {
                                handler.reportStatus(6, null);
                            }
                            if (--pending <= 0) {
                                getContext().unregisterReceiver(this);
                            }
                        }
                    };
                    // Registered before the first schedule() call so every result broadcast has
                    // a listener.
                    if (i == 0) {
                        getContext().registerReceiver(receiver, new IntentFilter(PowerScheduler.Companion.getInstance(getContext()).resultAction));
                    }
                    PowerScheduler.Companion.getInstance(getContext()).schedule(getContext(), powerStatusType, hour, minute, days);
                }
            } else {
                PowerScheduleHandler handler = this;
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    // Two results are expected, one for each of the two schedule calls below.
                    private int pending = 2;

                    @Override
                    public final void onReceive(Context context, Intent intent) {
                        if (!intent.getBooleanExtra("isOk", false)) {
                            handler.reportStatus(6, null);
                        }
                        if (--pending <= 0) {
                            getContext().unregisterReceiver(this);
                        }
                    }
                };
                getContext().registerReceiver(receiver, new IntentFilter(PowerScheduler.Companion.getInstance(getContext()).resultAction));
                PowerScheduler.Companion.getInstance(getContext()).schedule(getContext(), PowerStatusType.Boot, 0, 0, new ArrayList());
                PowerScheduler.Companion.getInstance(getContext()).schedule(getContext(), PowerStatusType.Shutdown, 0, 0, new ArrayList());
            }
            // complete() runs as soon as all requests are issued, without waiting for the result
            // broadcasts; an empty list registers no receiver but still completes.
            complete();
        } catch (Exception e) {
            reportStatus(6, e.getMessage());
        }
    }

    @Override
    protected final void applyValue(Integer num) {
        try {
            if (num == null) {
                // A null value sets mode 0; any other value is mapped through PowerMode.fromValue
                // before its code is passed on.
                PowerScheduler.Companion.getInstance(getContext()).setPowerMode(0);
            } else {
                PowerScheduler.Companion.getInstance(getContext()).setPowerMode(PowerMode.fromValue(num.intValue()).code);
            }
        } catch (Exception e) {
            reportStatus(6, e.getMessage());
        }
    }
}
