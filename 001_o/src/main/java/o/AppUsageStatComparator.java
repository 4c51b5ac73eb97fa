package o;

import java.util.Comparator;

/** Orders app usage by start time, earliest first. */
public final class AppUsageStatComparator implements Comparator<AppUsageStat> {
    public static final AppUsageStatComparator INSTANCE = new AppUsageStatComparator();

    @Override
    public int compare(AppUsageStat a, AppUsageStat b) {
        return Long.compare(a.start, b.start);
    }
}
