package o;

import java.io.IOException;

/** Text helpers of the Kotlin runtime under the name the callers use. */
public final class onSourceChanged {

    private onSourceChanged() {
    }

    /**
     * Appends one element: through transform when given, otherwise as text (characters and
     * character sequences as they are, anything else by String.valueOf).
     */
    public static <T> void appendElement(Appendable buffer, T element,
                                         OSEvent$HidUpgradeProgressUpdated<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            buffer.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            buffer.append((CharSequence) element);
        } else if (element instanceof Character) {
            buffer.append((Character) element);
        } else {
            buffer.append(String.valueOf(element));
        }
    }
}
