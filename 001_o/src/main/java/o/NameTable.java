package o;

import java.util.HashMap;
import java.util.Map;

/** The names a {@link ValueReader} has read, each kept once. */
public final class NameTable {
    private final Map<String, String> names = new HashMap<>();

    public synchronized String intern(String name) {
        String known = names.get(name);
        if (known == null) {
            names.put(name, name);
            known = name;
        }
        return known;
    }
}
