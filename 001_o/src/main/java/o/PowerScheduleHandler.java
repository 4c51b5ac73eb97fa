/*
 * Applies power settings and power on/off schedules to the device, and publishes schedule state.
 * Schedules from JSON go to PowerScheduler when the device runs SDK 28, has the Ktc brand and the
 * first variant check passes, or to LegacyPowerScheduler through applyWeekdaySchedule under the
 * TouchView check; other devices are left unchanged. Failures are reported with code 6, and
 * reportSuccess follows only a fully applied array.
 */
package o;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PowerScheduleHandler extends SettingHandler {
    public PowerScheduleHandler(Context context, String str) {
        super(context, str);
    }

    @Override
    protected final void applyValue(Integer num) {
        try {
            // A null or zero value clears the setting by sending null; any other value goes
            // through SettingValue, and its value field is sent.
            if (num == null || num.intValue() == 0) {
                DeviceServices.commandSender().setSettingValue((Integer) null);
                return;
            }
            SettingValue settingValue = new SettingValue(num.intValue());
            DeviceServices.commandSender().setSettingValue(Integer.valueOf(settingValue.value));
        } catch (Exception e) {
            reportError(6, e.getMessage());
        }
    }

    @Override
    protected final void applyJson(JSONArray jSONArray) {
        DeviceInfo deviceInfo = DeviceServices.deviceInfo();
        if (Build.VERSION.SDK_INT == 28 && deviceInfo.getBrand() == DeviceBrand.Ktc && AppVariant.Kindermann == AppVariant.Kindermann) {
            try {
                // A null array resets both schedules to time 0000, with day mask 0 and an all-zero
                // weekday pattern, and reports neither success nor failure.
                if (jSONArray == null) {
                    PowerScheduler.INSTANCE.forContext(getContext()).setTimeWithDayMask("0000", 0);
                    PowerScheduler.INSTANCE.forContext(getContext()).setTimeWithWeekdays("0000", "0000000");
                    return;
                }
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    JSONObject jSONObject2 = jSONObject.getJSONObject("schedule");
                    int i2 = jSONObject.getInt("powerStatusType");
                    String string = jSONObject2.getString("fromTime");
                    String string2 = jSONObject2.getString("weekdays");
                    // fromTime is expected as HH:MM and joined into HHMM, so 07:30 becomes 0730; a
                    // missing colon throws, and the catch reports it.
                    String[] split = string.split(":");
                    String str = split[0] + split[1];
                    // A leading zero would be lost when parsing, so it is stored as 9.
                    int parseInt = !string2.startsWith("0") ? Integer.parseInt(string2) : Integer.parseInt(string2.replaceFirst("0", "9"));
                    // For example, weekdays 0110000 becomes 9110000 before parsing. Type 1 uses
                    // this number as a day mask, type 4 passes the raw weekday string, and other
                    // types are skipped.
                    if (i2 == 1) {
                        PowerScheduler.INSTANCE.forContext(getContext()).setTimeWithDayMask(str, parseInt);
                    } else if (i2 == 4) {
                        PowerScheduler.INSTANCE.forContext(getContext()).setTimeWithWeekdays(str, string2);
                    }
                }
                // Any exception stops at the failing entry, leaving earlier entries applied, and
                // skips reportSuccess.
                reportSuccess();
            } catch (Exception e) {
                reportError(6, e.getMessage());
            }
        } else if (Build.VERSION.SDK_INT == 28 && deviceInfo.getBrand() == DeviceBrand.Ktc && AppVariant.Kindermann == AppVariant.TouchView) {
            applyWeekdaySchedule(jSONArray);
        }
    }

    private void applyWeekdaySchedule(JSONArray jSONArray) {
        try {
            if (jSONArray == null) {
                // Day -1 with time 0000 is what this scheduler receives for a reset, both here and
                // before each type 1 entry.
                LegacyPowerScheduler.INSTANCE.withContext(getContext()).enableDay("0000", -1);
                LegacyPowerScheduler.INSTANCE.withContext(getContext()).setWeekdayPattern("0000", "0000000");
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                JSONObject jSONObject2 = jSONObject.getJSONObject("schedule");
                int i2 = jSONObject.getInt("powerStatusType");
                String string = jSONObject2.getString("fromTime");
                String string2 = jSONObject2.getString("weekdays");
                String[] split = string.split(":");
                String str = split[0] + split[1];
                if (i2 == 1) {
                    LegacyPowerScheduler.INSTANCE.withContext(getContext()).enableDay("0000", -1);
                    // Each '1' in weekdays enables its index as a day at the entry's time, so
                    // 1010000 at 07:30 enables days 0 and 2.
                    for (int i3 = 0; i3 < string2.length(); i3++) {
                        if (string2.charAt(i3) == '1') {
                            LegacyPowerScheduler.INSTANCE.withContext(getContext()).enableDay(str, i3);
                        }
                    }
                } else if (i2 == 4) {
                    // Type 4 hands the time and the raw weekday string to the legacy pattern
                    // setter.
                    LegacyPowerScheduler.INSTANCE.withContext(getContext()).setWeekdayPattern(str, string2);
                }
            }
            reportSuccess();
        } catch (Exception e) {
            reportError(6, e.getMessage());
        }
    }

    @Override
    protected final void publishPrimaryState() {
        DeviceInfo deviceInfo = DeviceServices.deviceInfo();
        if (Build.VERSION.SDK_INT == 28 && deviceInfo.getBrand() == DeviceBrand.Ktc && AppVariant.Kindermann == AppVariant.Kindermann) {
            // Enabled sends a PowerOffTime query payload with flag true, and disabled sends a
            // PowerOffTime command payload with flag false. Only the first SDK 28 Ktc branch
            // publishes anything.
            if (this.primaryEnabled) {
                StateQuery query = new StateQuery(ScheduleKind.PowerOffTime);
                DeviceServices.commandSender().send(query.payload, true);
                return;
            }
            StateCommand command = new StateCommand(ScheduleKind.PowerOffTime);
            DeviceServices.commandSender().send(command.payload, false);
        }
    }

    @Override
    protected final void publishSecondaryState() {
        DeviceInfo deviceInfo = DeviceServices.deviceInfo();
        if (Build.VERSION.SDK_INT == 28 && deviceInfo.getBrand() == DeviceBrand.Ktc && AppVariant.Kindermann == AppVariant.Kindermann) {
            // Follows the same pattern for PowerOnTime, driven by secondaryEnabled.
            if (this.secondaryEnabled) {
                StateQuery query = new StateQuery(ScheduleKind.PowerOnTime);
                DeviceServices.commandSender().send(query.payload, true);
                return;
            }
            StateCommand command = new StateCommand(ScheduleKind.PowerOnTime);
            DeviceServices.commandSender().send(command.payload, false);
        }
    }
}
