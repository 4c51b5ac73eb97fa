package o;

import java.util.StringJoiner;

/** Joins texts with a delimiter; read adds one text, toString gives the joined text. */
public final class isSEPolicyAutoUpdateEnabled {
    private final StringJoiner joiner;

    public isSEPolicyAutoUpdateEnabled(CharSequence delimiter) {
        joiner = new StringJoiner(delimiter);
    }

    public isSEPolicyAutoUpdateEnabled read(CharSequence text) {
        joiner.add(text);
        return this;
    }

    @Override
    public String toString() {
        return joiner.toString();
    }
}
