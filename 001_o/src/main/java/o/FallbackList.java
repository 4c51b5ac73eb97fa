package o;

import java.util.Arrays;
import java.util.List;

/** The sound modes taken as supported when the device lists none: all of them. */
public final class FallbackList {
    public static final List<SoundMode> value = Arrays.asList(SoundMode.values());

    private FallbackList() {
    }
}
