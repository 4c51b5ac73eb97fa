package o;

import com.alibaba.fastjson.util.TypeUtils;
import java.util.Iterator;
import java.util.Map;

/** Casts parsed JSON values to the types the deserializers return (the JSON library's TypeUtils). */
public final class setSignature {
    private setSignature() {
    }

    /**
     * The value as a Long: numbers and numeric strings as fastjson casts them, and an AtomicLong
     * written as an object (its two fields andIncrement and andDecrement) as its second field.
     */
    public static Long MediaDescriptionCompat(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 2 && map.containsKey("andIncrement") && map.containsKey("andDecrement")) {
                Iterator<?> values = map.values().iterator();
                values.next();
                return MediaDescriptionCompat(values.next());
            }
        }
        return TypeUtils.castToLong(value);
    }
}
