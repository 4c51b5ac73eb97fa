package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The network use of one app over a period: written as {packageName, startDate, endDate,
 * receivedBytes, transmittedBytes}, the dates in UTC ISO-8601.
 */
public class AppUsage implements WrappedValue {
    public final String packageName;
    public final long start;
    public final long end;
    public final long receivedBytes;
    public final long transmittedBytes;

    public AppUsage(String packageName, long start, long end, long receivedBytes, long transmittedBytes) {
        this.packageName = packageName;
        this.start = start;
        this.end = end;
        this.receivedBytes = receivedBytes;
        this.transmittedBytes = transmittedBytes;
    }

    @Override
    public String accept(Visitor visitor) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectValue object = new ObjectValue();
        object.add(new ReportEntry("packageName", new StringValue(packageName)));
        object.add(new ReportEntry("startDate", new StringValue(format.format(new Date(start)))));
        object.add(new ReportEntry("endDate", new StringValue(format.format(new Date(end)))));
        object.add(new ReportEntry("receivedBytes", new LongValue(receivedBytes)));
        object.add(new ReportEntry("transmittedBytes", new LongValue(transmittedBytes)));
        return visitor.visit(object);
    }
}
