package o;

import java.util.Collections;
import java.util.List;

/** Collection helpers of the Kotlin runtime under the name the callers use. */
public final class setRepeatCount {

    private setRepeatCount() {
    }

    /** Read-only form of a freshly built list: empty and one-element lists become immutable ones. */
    public static <T> List<T> write(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
