package o;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The JSON parser ({@link agent.JsonReader}) under the names the callers use. */
public class setBackgroundColor extends agent.JsonReader {
    /** The lexer the parser reads its tokens from. */
    public final setRevealInfo MediaDescriptionCompat;

    public setBackgroundColor(String text) {
        this(new setRevealInfo(text));
    }

    private setBackgroundColor(setRevealInfo lexer) {
        super(lexer);
        this.MediaDescriptionCompat = lexer;
    }

    /** Reads the value at the current token and moves past it. */
    public final Object RemoteActionCompatParcelizer(Object fieldName) {
        return parse(fieldName);
    }

    /** Reads the object at the current '{' token into object and returns it. */
    public final Map<String, Object> read(Map<String, Object> object, Object fieldName) {
        return parseObject(object, fieldName);
    }
}

/**
 * A JSON object: its fields by name, in text order when ordered (the JSON library's JSONObject under
 * the name the callers use; kept in this file because files whose names hold a '$' are left out of
 * the build).
 */
class AppBarLayout$Behavior extends AbstractMap<String, Object> {
    private final Map<String, Object> fields;

    AppBarLayout$Behavior(boolean ordered) {
        fields = ordered ? new LinkedHashMap<>() : new HashMap<>();
    }

    @Override
    public Object put(String key, Object value) {
        return fields.put(key, value);
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return fields.entrySet();
    }
}
