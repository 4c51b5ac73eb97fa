package o;

import java.text.ParseException;
import java.util.Calendar;

/** A server time ({@link DateParser}) as a Calendar, as the remote-access approval screen reads it. */
public final class CalendarDates {

    private CalendarDates() {
    }

    public static Calendar parse(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateParser.parse(date));
        return calendar;
    }
}
