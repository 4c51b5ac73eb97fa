package app;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named values attached to a log entry of a {@link TimeSource}. */
public class Attributes {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
