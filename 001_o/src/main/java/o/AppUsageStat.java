package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The foreground use of one app between its first and last saved event: written as
 * {packageName, startDate, endDate, duration}, the dates in UTC ISO-8601 and the duration in
 * seconds.
 */
public final class AppUsageStat implements WrappedValue {
    public final String packageName;
    public final long start;
    public final long end;
    public final long duration;

    public AppUsageStat(String packageName, long start, long end, long duration) {
        this.packageName = packageName;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    @Override
    public String accept(Visitor visitor) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectValue object = new ObjectValue();
        object.add(new ReportEntry("packageName", new StringValue(packageName)));
        object.add(new ReportEntry("startDate", new StringValue(format.format(new Date(start)))));
        object.add(new ReportEntry("endDate", new StringValue(format.format(new Date(end)))));
        object.add(new ReportEntry("duration", new LongValue(duration)));
        return visitor.visit(object);
    }
}
