package o;

import java.util.ArrayList;
import java.util.List;

/** The days of the week, named in English. */
public enum Weekday {
    Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday;

    /** The seven days in order, beginning with first. */
    public static List<Weekday> weekStartingOn(Weekday first) {
        List<Weekday> week = new ArrayList<>();
        Weekday[] days = values();
        for (int i = 0; i < days.length; i++) {
            week.add(days[(first.ordinal() + i) % days.length]);
        }
        return week;
    }

    public static List<Weekday> startingFrom(Weekday first) {
        return weekStartingOn(first);
    }

    public static List<Weekday> listFrom(Weekday first) {
        return weekStartingOn(first);
    }
}
