package report;

import java.util.function.Function;

/** Maps one HdmiData of a report list to its name. */
public final class FormatHdmiResolution implements Function<Object, Object> {
    private final Formatter formatter;

    public FormatHdmiResolution(Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object item) {
        return Formatter.formatHdmiResolution((HdmiData) item);
    }
}
