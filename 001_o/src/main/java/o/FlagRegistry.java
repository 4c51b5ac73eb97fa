package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Keeps the flag store that {@link FlagChecker} looks flags up in; it starts empty. */
public final class FlagRegistry {
    public static final AtomicReference<FlagStore<String, String>> STORE =
            new AtomicReference<>(new MapStore(new ConcurrentHashMap<>()));

    private FlagRegistry() {
    }

    /** A flag store over a map of flag names to values. */
    public static final class MapStore implements FlagStore<String, String> {
        private final Map<String, String> flags;

        public MapStore(Map<String, String> flags) {
            this.flags = flags;
        }

        @Override
        public boolean contains(String name) {
            return flags.containsKey(name);
        }

        @Override
        public String get(String name) {
            return flags.get(name);
        }
    }
}
