package o;

import app.CompatConsumer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records each element as a key of a concurrent map (the bundled stream library's action of an
 * unordered parallel distinct); the map takes no null key, so a null element sets the flag.
 */
final class KeyRecorder implements CompatConsumer {
    private final AtomicBoolean seenNull;
    private final Map keys;

    KeyRecorder(AtomicBoolean seenNull, Map keys) {
        this.seenNull = seenNull;
        this.keys = keys;
    }

    @Override
    public void accept(Object element) {
        if (element == null) {
            seenNull.set(true);
        } else {
            keys.putIfAbsent(element, Boolean.TRUE);
        }
    }
}
