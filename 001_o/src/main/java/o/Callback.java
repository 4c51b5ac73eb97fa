/*
 * Helpers over OnEventOfOS sequences, each walking its iterator once: toList copies every element
 * through collectTo into a fresh ArrayList and passes it to setRepeatCount.write, and joinTo
 * writes elements into an Appendable with prefix, separators, an optional limit and postfix.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@addOrUpdateNoTouchArea
public final class Callback extends threadMode {
    public static final <T> List<T> toList(OnEventOfOS<? extends T> $this$toList) {
        OSEvent$SplicingInitMarginDataChanged.read($this$toList, "<this>");
        OSEvent$SplicingInitMarginDataChanged.read($this$toList, "<this>");
        return setRepeatCount.write(collectTo($this$toList, new ArrayList<T>()));
    }

    /**
     * Adds in iteration order and keeps anything already in destination; returns the same object
     * so toList can use it directly.
     */
    private static <T, C extends Collection<? super T>> C collectTo(OnEventOfOS<? extends T> $this$collectTo, C destination) {
        OSEvent$SplicingInitMarginDataChanged.read($this$collectTo, "<this>");
        OSEvent$SplicingInitMarginDataChanged.read(destination, "destination");
        Iterator<? extends T> it = $this$collectTo.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return destination;
    }

    /**
     * Example: elements a, b, c with separator ", ", prefix "[", postfix "]", limit 2 and
     * truncated "..." give "[a, b, ...]", because the third element adds its separator before the
     * break.
     */
    public static final <T, A extends Appendable> A joinTo(OnEventOfOS<? extends T> $this$joinTo, A buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, OSEvent$HidUpgradeProgressUpdated<? super T, ? extends CharSequence> transform) throws IOException {
        OSEvent$SplicingInitMarginDataChanged.read($this$joinTo, "<this>");
        OSEvent$SplicingInitMarginDataChanged.read(buffer, "buffer");
        OSEvent$SplicingInitMarginDataChanged.read(separator, "separator");
        OSEvent$SplicingInitMarginDataChanged.read(prefix, "prefix");
        OSEvent$SplicingInitMarginDataChanged.read(postfix, "postfix");
        OSEvent$SplicingInitMarginDataChanged.read(truncated, "truncated");
        buffer.append(prefix);
        int count = 0;
        Iterator<? extends T> it = $this$joinTo.iterator();
        while (it.hasNext()) {
            T element = it.next();
            count++;
            if (count > 1) buffer.append(separator);
            // A negative limit turns truncation off; limit 0 yields prefix, truncated and postfix,
            // like "[...]".
            if (limit >= 0 && count > limit) break;
            onSourceChanged.appendElement(buffer, element, transform);
        }
        // Empty input leaves count at 0, so only prefix and postfix are written.
        if (limit >= 0 && count > limit) buffer.append(truncated);
        buffer.append(postfix);
        return buffer;
    }
}
