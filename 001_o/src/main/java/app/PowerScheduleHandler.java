/*
 * Applies a JSON list of power schedules to the device through the SDK power-control API and keeps
 * the created task IDs in shared preferences. Each read call may first clear all tasks, depending
 * on the base class. It then removes the tasks saved by earlier runs, adds one task per usable
 * entry, and appends the new IDs to the saved list. Problems are reported as numbered status
 * writes, and each one either skips an entry, stops the loop or ends the call. Writing a single
 * value is always rejected.
 */
package app;

import android.content.Context;

import com.renvivex.sdk.SDKSystemHelper;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKTimeTable;
import com.renvivex.sdk.model.SDKWeekDay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import o.ContextProvider;
import o.PrefsStore;

public final class PowerScheduleHandler extends CommandHandler {
    public PowerScheduleHandler(Context context, String str) {
        super(context, str);
    }

    @Override
    protected final void write(Integer value) {
        write(7, "Not supported.");
    }

    @Override
    protected final void read(JSONArray schedules) {
        ArrayList<Integer> taskIds = new ArrayList<>();
        try {
            // Saved IDs are still processed after a clear, so IDs the SDK no longer lists are
            // pruned from preferences.
            if (shouldClearTasks()) {
                SDKSystemHelper.I.clearPowerControlTask();
            }
            removeSavedTasks();
            for (int i = 0; i < schedules.length(); i++) {
                // Each array element is a JSON string parsed again into an object; a missing key
                // or wrong type throws and ends the call with status 6, and no IDs are saved.
                JSONObject entry = new JSONObject(schedules.getString(i));
                JSONObject schedule = entry.getJSONObject("schedule");
                int powerStatusType = entry.getInt("powerStatusType");
                String fromTime = schedule.getString("fromTime");
                String toTime = schedule.getString("toTime");
                String weekdays = schedule.getString("weekdays");
                // Only types 1 and 4 are handled; type 4 swaps the two times
                if (powerStatusType != 1 && powerStatusType != 4) {
                    continue;
                }
                // After the swap, fromTime always goes into the table that gets built and toTime
                // is only checked for parsing; for example, type 4 with fromTime parsed to [7, 30]
                // builds a second-slot table at 7:30.
                int[] startTime = powerStatusType == 1 ? ScheduleParser.write(fromTime) : ScheduleParser.write(toTime);
                int[] endTime = powerStatusType == 1 ? ScheduleParser.write(toTime) : ScheduleParser.write(fromTime);
                List<SDKWeekDay> weekDays = new ArrayList<>();
                try {
                    weekDays = ScheduleParser.parseWeekDays(weekdays);
                } catch (Exception e) {
                    // A bad weekday string skips only this entry.
                    write(2, e.getMessage());
                    continue;
                }
                for (Object weekDay : weekDays) {
                }
                // A -1 hour or minute in either time ends the call with status 3 before saving, so
                // tasks already added for earlier entries are not recorded.
                if (startTime[0] == -1 || startTime[1] == -1 || endTime[0] == -1 || endTime[1] == -1) {
                    write(3, null);
                    return;
                }
                int startHour = startTime[0];
                int startMinute = startTime[1];
                int endHour = endTime[0];
                int endMinute = endTime[1];
                // Type 1 fills only the first slot of the task and type 4 only the second.
                SDKTimeTable firstTable = powerStatusType == 1 ? SDKTimeTable.newInstance(startHour, startMinute, weekDays) : null;
                SDKTimeTable secondTable = powerStatusType == 4 ? SDKTimeTable.newInstance(endHour, endMinute, weekDays) : null;
                int addPowerControlTask;
                if (firstTable != null || secondTable != null) {
                    addPowerControlTask = SDKSystemHelper.I.addPowerControlTask(new SDKPowerControlTask(firstTable, secondTable));
                } else {
                    addPowerControlTask = -1;
                }
                // A negative ID means the add failed; at the device's task limit the remaining
                // entries are dropped with status 4, otherwise status 5 is reported and the loop
                // goes on.
                if (addPowerControlTask >= 0) {
                    taskIds.add(addPowerControlTask);
                } else if (SDKSystemHelper.I.getAddedPowerControlTaskIDs().length >= SDKSystemHelper.I.getMaxSupportedPowerControlTaskNumber()) {
                    write(4, null);
                    break;
                } else {
                    write(5, null);
                }
            }
        } catch (Exception e) {
            write(6, e.getMessage());
            return;
        }
        // Reached after a full pass or a break at the task limit.
        saveTaskIds(taskIds);
    }

    private void saveTaskIds(ArrayList<Integer> taskIds) {
        // Appends without removing duplicates; an empty batch leaves preferences untouched.
        if (taskIds.size() > 0) {
            JSONArray savedIds = PrefsStore.readJsonArray(write(), "IxlabexAgentPrefs", "savedPowerSchedulesIds");
            if (savedIds == null) {
                savedIds = new JSONArray();
            }
            for (Integer taskId : taskIds) {
                savedIds.put(taskId);
            }
            PrefsStore.write(ContextProvider.write(), "IxlabexAgentPrefs", "savedPowerSchedulesIds", savedIds);
        }
    }

    private void removeSavedTasks() {
        JSONArray savedIds = PrefsStore.readJsonArray(ContextProvider.write(), "IxlabexAgentPrefs", "savedPowerSchedulesIds");
        if (savedIds == null) {
            savedIds = new JSONArray();
        }
        // Walks backwards so removing an element does not shift indexes still to be visited.
        for (int index = savedIds.length() - 1; index >= 0; index--) {
            try {
                // A non-integer entry throws here, is silently skipped and stays in the list.
                int taskId = savedIds.getInt(index);
                if (SDKSystemHelper.I.removePowerControlTask(taskId)) {
                    savedIds.remove(index);
                } else {
                    // When removal fails, the ID is kept only if the SDK still lists it as added,
                    // so a later run can retry it.
                    int[] addedPowerControlTaskIDs = SDKSystemHelper.I.getAddedPowerControlTaskIDs();
                    boolean stillAdded = false;
                    for (int i = 0; i < addedPowerControlTaskIDs.length; i++) {
                        try {
                            if (addedPowerControlTaskIDs[i] == taskId) {
                                stillAdded = true;
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (!stillAdded) {
                        savedIds.remove(index);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Written back on every call, even when nothing changed.
        PrefsStore.write(write(), "IxlabexAgentPrefs", "savedPowerSchedulesIds", savedIds);
    }
}
