package report;

import java.util.function.Function;
import o.PictureMode;

/** Maps one PictureMode of a report list to its name. */
public final class FormatPictureMode implements Function<Object, Object> {
    private final Formatter formatter;

    public FormatPictureMode(Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object apply(Object item) {
        return Formatter.formatPictureMode((PictureMode) item);
    }
}
