/*
 * Decides whether a JSON-described schedule is active now, combining an optional date range,
 * exclusion days, a seven-character weekday mask and a daily hour:minute window. The constructor
 * parses everything once into the arrays, dates and time zone that every check shares. isActiveNow
 * applies the exclusion, date-range, weekday and time-of-day tests in that order and returns false
 * at the first miss. A daily window may wrap past midnight, which isOvernight detects and the
 * range and time-of-day checks handle separately, and nextActiveTime walks day by day from the
 * range start to the first allowed day.
 */
package o;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScheduleWindow {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is Saturday.
     */
    private boolean[] activeDays;
    /**
     * Two elements, hour then minute, read in the schedule's time zone; toTime below has the same
     * layout.
     */
    public int[] fromTime;
    public int[] toTime;
    private Date fromDate;
    private Date toDate;
    /**
     * Each entry marks the start of one excluded span that reaches 23:59:59 later, as tested by
     * isWithinDay.
     */
    private ArrayList<Calendar> exclusionDates;
    /**
     * Comes from "timezoneFriendly" when that is present, else from the device default; range
     * parsing and the weekday and hour checks all read it.
     */
    public TimeZone timeZone;
    private String timeZoneName;

    /**
     * A malformed exclusion date is printed and skipped. Any other parse failure is printed and
     * leaves later fields unset. Without a mask, isActiveDay
     * returns false for every day.
     */
    public ScheduleWindow(JSONObject scheduleWindow) {
        try {
            Calendar now = Calendar.getInstance();
            Date nowTime = now.getTime();
            String timeZoneId;
            timeZoneId = TimeZone.getDefault().getDisplayName();
            timeZoneName = scheduleWindow.has("timezoneFriendly") && !scheduleWindow.isNull("timezoneFriendly") ? scheduleWindow.getString("timezoneFriendly") : null;
            String formatTwo = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            String fromDateText = null;
            String toDateText = null;
            String fromTimeText = null;
            String toTimeText = null;
            String weekdaysText = null;
            if(timeZoneName != null){
                // An id that TimeZone does not recognise gives GMT rather than an exception.
                timeZone = TimeZone.getTimeZone(timeZoneName);
            }
            else{
                timeZone = TimeZone.getDefault();
            }
            int offset = timeZone.getRawOffset();
            int dstOffset = timeZone.getDSTSavings();
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatTwo, Locale.getDefault());
            // Range dates are read as wall-clock times in the schedule's zone; the quoted 'Z' in
            // the pattern is matched as literal text, not taken to mean UTC.
            dateFormat.setTimeZone(timeZone);
            if (scheduleWindow.has("fromDate") && !scheduleWindow.isNull("fromDate")) {
                fromDateText = scheduleWindow.getString("fromDate");
            }
            if (scheduleWindow.has("toDate") && !scheduleWindow.isNull("toDate")) {
                toDateText = scheduleWindow.getString("toDate");
            }
            // Both ends are needed; with only one, neither is stored and isWithinDateRange lets
            // every moment through.
            if (fromDateText != null && toDateText != null) {
                fromDate = dateFormat.parse(fromDateText);
                toDate = dateFormat.parse(toDateText);
            }
            JSONArray exclusionArray;
            if(scheduleWindow.has("exclusionDates")) {
                exclusionArray = scheduleWindow.getJSONArray("exclusionDates");
            }
            else{
                exclusionArray = new JSONArray();
            }
            exclusionDates =  new ArrayList<Calendar>();
            formatTwo = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            // Exclusion dates use a new formatter left in the device's default zone, unlike the
            // range dates above.
            dateFormat = new SimpleDateFormat(formatTwo, Locale.getDefault());
            for(int i = 0; i < exclusionArray.length(); i++){
                Date calendarDate;
                try {
                    calendarDate =  dateFormat.parse(exclusionArray.getString(i));
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(calendarDate);
                // Hour, minute and second are cleared before the zone is switched, so each
                // excluded day starts at midnight in the device's zone, not the schedule's.
                cal.set(Calendar.HOUR_OF_DAY,0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.setTimeZone(timeZone);
                exclusionDates.add(cal);
                calendarDate = cal.getTime();
            }
            if (scheduleWindow.has("fromTime") && !scheduleWindow.isNull("fromTime")) {
                fromTimeText = scheduleWindow.getString("fromTime");
            }
            if (scheduleWindow.has("toTime") && !scheduleWindow.isNull("toTime")) {
                toTimeText = scheduleWindow.getString("toTime");
            }
            if (scheduleWindow.has("weekdays") && !scheduleWindow.isNull("weekdays")) {
                weekdaysText = scheduleWindow.getString("weekdays");
            }
            // Hour and minute are parsed inside their own try, so text such as "9:xx" keeps hour 9
            // with minute 0 instead of ending the constructor, and text without a colon leaves
            // 00:00.
            try {
                fromTime = new int[2];
                fromTime[0] = 0; //hr
                fromTime[1] = 0; //min
                if(fromTimeText != null && fromTimeText.contains(":")){
                    String[] fromTimeParse = fromTimeText.split(":");
                    fromTime[0] = Integer.parseInt(fromTimeParse[0]); //hr
                    fromTime[1] = Integer.parseInt(fromTimeParse[1]); //min
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                toTime = new int[2];
                toTime[0] = 0; //hr
                toTime[1] = 0; //min
                if(toTimeText != null && toTimeText.contains(":")) {
                    String[] toTimeParse = toTimeText.split(":");
                    toTime[0] = Integer.parseInt(toTimeParse[0]); //hr
                    toTime[1] = Integer.parseInt(toTimeParse[1]); //min
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fromTime != null && toTime != null) {
                // equal start and end times cover the whole day
                if(fromTime[0] == toTime[0] && fromTime[1] == toTime[1]){
                    toTime[0] = fromTime[0] + 23; //hr
                    toTime[1] = fromTime[1] + 59; //min
                }
            }
            // Whole hours are carried out of the minute field and the hour is brought back by a
            // single 24-hour step, e.g. 23:75 becomes 24:15 and then 00:15.
            if(fromTime[1] >= 60){
                int addHours = fromTime[1]/60;
                fromTime[1] = fromTime[1] - addHours*60;
                fromTime[0] = fromTime[0] + addHours;
            }
            if(fromTime[0] >= 24){
                fromTime[0] = fromTime[0] - 24;
            }
            if(fromTime[0] < 0){
                fromTime[0] = fromTime[0] + 24;
            }
            if(toTime[1] >= 60){
                int addHours = toTime[1]/60;
                toTime[1] = toTime[1] - addHours*60;
                toTime[0] = toTime[0] + addHours;

            }
            if(toTime[0] >= 24){
                toTime[0] = toTime[0] - 24;
            }
            if(toTime[0] < 0){
                toTime[0] = toTime[0] + 24;
            }
            parseWeekdays(weekdaysText);
        } catch (Exception parseException) {
            parseException.printStackTrace();
        }
    }

    /**
     * Position i of the text sets the day at index i, starting from Sunday; any character but '0'
     * enables a day and positions past the end of a short string disable it, e.g. "0111110"
     * enables Monday to Friday. Null text enables every day.
     */
    private void parseWeekdays(String weekdaysText){
        activeDays = new boolean[7];
        Arrays.fill(activeDays, true);
        if (weekdaysText != null) {
            for(int index = 0; index < 7; index++){
                if(index < weekdaysText.length() && weekdaysText.charAt(index) != '0'){
                    activeDays[index] = true;
                }
                else{
                    activeDays[index] = false;
                }
            }
        }
    }

    public final boolean isActiveNow(){
        // One Calendar in the device's zone is passed to every check; the checks that need the
        // schedule's zone work on a clone.
        Calendar calendarInstance = Calendar.getInstance();

        if(!isNotExcluded(calendarInstance)){
            return false;
        }

        if(!isWithinDateRange(calendarInstance)){
            return false;
        }

        if(!isActiveDay(calendarInstance)){
            return false;
        }

        if (!isWithinTimeOfDay(calendarInstance)) {
            return false;
        }
        return true;
    }

    /**
     * The start is inclusive and the end exclusive: for 09:00-17:00, 16:59 passes and 17:00 fails.
     * For an overnight window such as 22:00-06:00, a time fails only when it is both before the
     * start and at or after the end, so 23:00 and 05:00 pass and 12:00 fails.
     */
    private boolean isWithinTimeOfDay(Calendar calendarInstance) {
        Calendar calendarWithTimeZone = (Calendar) calendarInstance.clone();
        calendarWithTimeZone.setTimeZone(timeZone);
        if (fromTime == null || toTime == null) {
            return true;
        }
        int hr = calendarWithTimeZone.get(Calendar.HOUR_OF_DAY);
        int min = calendarWithTimeZone.get(Calendar.MINUTE);
        if (!isOvernight()) {
            if (hr < fromTime[0] || (hr == fromTime[0] && min < fromTime[1])) {
                return false;
            }
            if (hr > toTime[0] || (hr == toTime[0] && min >= toTime[1])) {
                return false;
            }
        } else {
            if (hr < fromTime[0] || (hr == fromTime[0] && min < fromTime[1])) {
                if (hr > toTime[0] || (hr == toTime[0] && min >= toTime[1])) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean isActiveDay(Calendar calendarInstance){
        Calendar calendarWithTimeZone = (Calendar) calendarInstance.clone();
        // The weekday is read in the schedule's zone, so near midnight it can differ from the
        // device's own weekday.
        calendarWithTimeZone.setTimeZone(timeZone);
        calendarWithTimeZone.getTime();
        calendarWithTimeZone.get(Calendar.DAY_OF_WEEK);
        if(activeDays != null){
            return activeDays[calendarWithTimeZone.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return false;
    }

    /**
     * The moment is excluded when it falls inside any stored day span; null entries are skipped
     * and a null list excludes nothing.
     */
    public final boolean isNotExcluded(Calendar calendarInstance){
        if (exclusionDates != null) {
            for (Calendar excludedDate : exclusionDates) {
                if (excludedDate != null) {
                    Date excludedDateTime = excludedDate.getTime();
                    if (isWithinDay(calendarInstance, excludedDate)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The bounds come from fromDateTime and toDateTime, so the range opens at the daily start on
     * the first date and closes at the daily end on the last date, or at 23:59 for an overnight
     * window; both ends are inclusive.
     */
    private boolean isWithinDateRange(Calendar calendarInstance){
        if (fromDate == null || toDate == null) {
            return true;
        }
        Calendar fromDateTime = fromDateTime();
        Calendar toDateTime = toDateTime();
        if(!calendarInstance.before(fromDateTime)){
            calendarInstance.after(toDateTime);
        }
        long calTimeMillis = calendarInstance.getTimeInMillis();
        long fromTimeMillis = fromDateTime.getTimeInMillis();
        long toTimeMillis = toDateTime.getTimeInMillis();
        if(calTimeMillis < fromTimeMillis){
            return false;
        }
        if(calTimeMillis > toTimeMillis){
            return false;
        }
        return true;
    }

    /**
     * True when the end is earlier in the day than the start, e.g. 22:00 to 06:00; equal times
     * count as not overnight. fromTime and toTime must both be set.
     */
    public final boolean isOvernight(){
        return fromTime[0] > toTime[0] || (fromTime[0] == toTime[0] && fromTime[1] > toTime[1]);
    }

    /**
     * The span runs from the given day start through 23 h 59 min 59 s of elapsed time after it,
     * both ends inclusive; the clones keep the stored exclusion calendar unchanged, and a zone
     * change keeps the instant, so it does not move the comparison.
     */
    public final boolean isWithinDay(Calendar timeOfMeter, Calendar originalFromDate){
        Calendar from = (Calendar) originalFromDate.clone();
        Calendar to = (Calendar) originalFromDate.clone();
        to.add(Calendar.HOUR, 23);
        to.add(Calendar.MINUTE, 59);
        to.add(Calendar.SECOND, 59);
        from.setTimeZone(timeZone);
        to.setTimeZone(timeZone);
        if(timeOfMeter.after(to)){
            timeOfMeter.getTime();
            from.getTime();
            to.getTime();
            return false;
        }
        if(timeOfMeter.before(from)){
            timeOfMeter.getTime();
            from.getTime();
            to.getTime();
            return false;
        }
        timeOfMeter.getTime();
        from.getTime();
        to.getTime();
        return true;
    }

    /**
     * Takes fromDate in the schedule's zone and sets the daily start hour and minute on that day,
     * keeping its seconds and milliseconds; without a start date it returns null.
     */
    public final Calendar fromDateTime(){
        if (fromDate != null) {
            Calendar fromTimeZone = Calendar.getInstance(timeZone);
            fromTimeZone.getTime();
            int currentDay = fromTimeZone.get(Calendar.DAY_OF_MONTH);
            fromTimeZone.setTime(fromDate);
            fromTimeZone.getTime();
            fromTimeZone.set(Calendar.HOUR_OF_DAY, fromTime[0]);
            fromTimeZone.set(Calendar.MINUTE, fromTime[1]);
            int dayOfMonth = fromTimeZone.get(Calendar.DAY_OF_MONTH);
            int hr = fromTimeZone.get(Calendar.HOUR_OF_DAY);
            int minute = fromTimeZone.get(Calendar.MINUTE);
            fromTimeZone.getTime();
            return fromTimeZone;
        }
        return null;
    }

    /**
     * Works like fromDateTime for the end date with toTime, except that an overnight window such
     * as 22:00-06:00 ends the range at 23:59 on toDate instead of at 06:00.
     */
    public final Calendar toDateTime() {
        if (toDate != null) {
            Calendar toTimeZone = Calendar.getInstance(timeZone);
            toTimeZone.getTime();
            toTimeZone.setTime(toDate);
            toTimeZone.getTime();
            if (isOvernight()) {
                toTimeZone.set(Calendar.HOUR_OF_DAY, 23);
                toTimeZone.set(Calendar.MINUTE, 59);
            } else {
                toTimeZone.set(Calendar.HOUR_OF_DAY, toTime[0]);
                toTimeZone.set(Calendar.MINUTE, toTime[1]);
            }
            toTimeZone.getTime();
            return toTimeZone;
        }
        return null;
    }

    /**
     * Begins at the fromDate instant, not at the current time, and steps one day at a time while
     * still before the end of the range; the first active, non-excluded day is returned with the
     * daily start hour and minute set. Returns null with no date range or when no such day exists.
     */
    public final Calendar nextActiveTime(){
        Calendar fromDateTime = fromDateTime();
        Calendar toDateTime = toDateTime();
        Calendar next = Calendar.getInstance();
        next.setTimeZone(timeZone);
        if(fromDateTime == null || toDateTime == null || next == null){
            return null;
        }
        next.setTime(fromDate);
        while (next.before(toDateTime)) {
            if (!isActiveDay(next) || !isNotExcluded(next)) {
                next.add(Calendar.DAY_OF_YEAR, 1);
            } else {
                // Seconds and milliseconds keep the values carried over from fromDate.
                next.set(Calendar.HOUR_OF_DAY, fromTime[0]);
                next.set(Calendar.MINUTE, fromTime[1]);
                Date nextTime = next.getTime();
                return next;
            }
        }
        return null;
    }
}
