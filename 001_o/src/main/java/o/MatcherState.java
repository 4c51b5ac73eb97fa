/*
 * Holds the changing state of one text parse against a DateTimeFormatter: case and strictness
 * flags, plus a stack of ParseFrame objects. The top frame receives parsed field values and can
 * supply the chronology. The constructor pushes one frame, and every read uses the last element of
 * the list. The comparison helpers either match characters exactly or fold their case.
 */
package o;

import java.time.chrono.Chronology;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Objects;

final class MatcherState {
    /**
     * regionMatches reads this to choose between an exact and a case-folded comparison.
     */
    boolean caseSensitive = true;
    final ArrayList frames = new ArrayList();
    ArrayList groups = null;
    DateTimeFormatter source;
    boolean strict = true;

    MatcherState(DateTimeFormatter settings) {
        this.source = settings;
        this.frames.add(new ParseFrame());
    }

    /**
     * Characters count as equal when they are identical or match after upper-casing or
     * lower-casing; both mappings are checked because some letters do not map back the same way.
     */
    static boolean charsEqualIgnoreCase(char c, char c2) {
        return c == c2 || Character.toUpperCase(c) == Character.toUpperCase(c2) || Character.toLowerCase(c) == Character.toLowerCase(c2);
    }

    // Drops the top frame, or the one beneath it when z is true.
    final void removeFrame(boolean z) {
        ArrayList arrayList = this.frames;
        // When z is true at least two frames must exist, or the index becomes -1 and remove
        // throws.
        arrayList.remove(z ? arrayList.size() - 2 : arrayList.size() - 1);
    }

    /**
     * Stores j for the field in the top frame. If the field was unset or already held j, it
     * returns i2; a different earlier value gives ~i instead, so i = 5 returns -6, a negative
     * result marking a conflict at position i.
     */
    final int recordField(TemporalField field, long j, int i, int i2) {
        Objects.requireNonNull(field, "field");
        ArrayList arrayList = this.frames;
        Long l = (Long) ((ParseFrame) arrayList.get(arrayList.size() - 1)).values.put(field, Long.valueOf(j));
        if (l == null || l.longValue() == j) {
            return i2;
        }
        return i ^ -1;
    }

    final boolean regionMatches(CharSequence charSequence, int i, CharSequence charSequence2, int i2, int i3) {
        // Returns false instead of throwing when either region would run past the end of its
        // sequence; a length i3 of zero matches whenever both starts are in range.
        if (i + i3 > charSequence.length() || i2 + i3 > charSequence2.length()) {
            return false;
        }
        if (this.caseSensitive) {
            for (int i4 = 0; i4 < i3; i4++) {
                if (charSequence.charAt(i + i4) != charSequence2.charAt(i2 + i4)) {
                    return false;
                }
            }
        } else {
            for (int i5 = 0; i5 < i3; i5++) {
                char charAt = charSequence.charAt(i + i5);
                char charAt2 = charSequence2.charAt(i2 + i5);
                if (charAt != charAt2 && Character.toUpperCase(charAt) != Character.toUpperCase(charAt2) && Character.toLowerCase(charAt) != Character.toLowerCase(charAt2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the top frame's chronology, then the formatter's, and falls back to ISO when both are
     * null.
     */
    final Chronology getOptions() {
        ArrayList arrayList = this.frames;
        Chronology options = ((ParseFrame) arrayList.get(arrayList.size() - 1)).options;
        if (options == null) {
            options = this.source.getChronology();
        }
        return options != null ? options : IsoChronology.INSTANCE;
    }

    @Override
    public final String toString() {
        // Describes only the top frame.
        ArrayList arrayList = this.frames;
        return ((ParseFrame) arrayList.get(arrayList.size() - 1)).toString();
    }
}
