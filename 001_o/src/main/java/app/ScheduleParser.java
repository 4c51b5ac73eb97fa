package app;

import com.renvivex.sdk.model.SDKWeekDay;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a power schedule's times ("HH:mm") and week-day masks (seven '0'/'1', Sunday first).
 */
public final class ScheduleParser {

    private ScheduleParser() {
    }

    /**
     * Hour and minute of "HH:mm"; a part that is missing, no number or out of range gives -1.
     */
    public static int[] write(String time) {
        int[] hourAndMinute = {-1, -1};
        String[] parts = time == null ? new String[0] : time.split(":");
        if (parts.length == 2) {
            hourAndMinute[0] = parse(parts[0], 23);
            hourAndMinute[1] = parse(parts[1], 59);
        }
        return hourAndMinute;
    }

    private static int parse(String text, int max) {
        try {
            int value = Integer.parseInt(text.trim());
            return value >= 0 && value <= max ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The days whose place in the mask is '1'. Throws IllegalArgumentException for a mask that is
     * not seven '0'/'1'.
     */
    public static List<SDKWeekDay> parseWeekDays(String mask) {
        if (mask == null || !mask.matches("[01]{7}")) {
            throw new IllegalArgumentException("Invalid weekdays: " + mask);
        }
        SDKWeekDay[] days = SDKWeekDay.values();
        List<SDKWeekDay> weekDays = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            if (mask.charAt(i) == '1') {
                weekDays.add(days[i]);
            }
        }
        return weekDays;
    }
}
