package report;

import java.util.function.Function;
import o.AspectRatio;

/** Maps one AspectRatio of a report list to its name. */
public final class FormatAspectRatio implements Function<Object, Object> {
    private final Formatter formatter;

    public FormatAspectRatio(Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object item) {
        return Formatter.formatAspectRatio((AspectRatio) item);
    }
}
