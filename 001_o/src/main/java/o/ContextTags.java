package o;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Tags that the current context adds to each log statement: a name and its values. */
public final class ContextTags {
    private static final ContextTags EMPTY = new ContextTags(Collections.emptyMap());
    private final Map<String, Set<Object>> tags;

    private ContextTags(Map<String, Set<Object>> tags) {
        this.tags = tags;
    }

    public static ContextTags none() {
        return EMPTY;
    }

    public Map<String, Set<Object>> asMap() {
        return tags;
    }
}
