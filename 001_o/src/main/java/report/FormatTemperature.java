package report;

import java.util.function.Function;

/** Maps one ColorData of a report list to its name. */
public final class FormatTemperature implements Function<Object, Object> {
    private final Formatter formatter;

    public FormatTemperature(Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object item) {
        return Formatter.formatColorTemperature((ColorData) item);
    }
}
