/*
 * Abstract serializable base that keeps an enabled flag and a copy-on-write listener list, which
 * notifyListeners walks to call onNotify on each listener. Static helpers name a value-type code,
 * read an int-sized date-time field with range checks, find a field's valid range, and reduce an
 * int modulo 7 into 0..6. Subclasses supply update.
 */
package app;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FieldSupport implements Serializable {
    public boolean enabled;
    public CopyOnWriteArrayList<Callbacks.Listener> listeners;

    public FieldSupport() {
    }

    /**
     * Only this constructor creates the listener list, and it starts the object disabled whatever
     * the argument.
     */
    public FieldSupport(boolean enabled) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.enabled = false;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void notifyListeners() {
        Iterator<Callbacks.Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onNotify();
        }
    }

    /**
     * Codes 1 to 4 map to names; any other code yields the text "null".
     */
    public static String typeName(int i) {
        if (i == 1) {
            return "REFERENCE";
        }
        if (i == 2) {
            return "INT_VALUE";
        }
        if (i == 3) {
            return "LONG_VALUE";
        }
        if (i == 4) {
            return "DOUBLE_VALUE";
        }
        return "null";
    }

    /**
     * The field's range must fit in an int, or the caller is told to use getLong; the value must
     * then lie in that range, so a range of 1..12 with a value of 13 throws DateTimeException.
     */
    public static int getInt(DateTimeAccessor accessor, DateTimeField field) {
        ValueRange range = accessor.range(field);
        if (range.minimum < -2147483648L || range.maximum > 2147483647L) {
            StringBuilder m = new StringBuilder().append("Invalid field ").append(field).append(" for get() method, use getLong() instead");
            throw new UnsupportedTemporalTypeException(m.toString());
        }
        long value = accessor.getLong(field);
        if (value >= range.minimum && value <= range.maximum) {
            return (int) value;
        }
        StringBuilder m2 = new StringBuilder().append("Invalid value for ").append(field).append(" (valid values ").append(range).append("): ");
        m2.append(value);
        throw new DateTimeException(m2.toString());
    }

    public static ValueRange getRange(DateTimeAccessor accessor, DateTimeField field) {
        // A null field is not a StandardDateTimeField, so it reaches requireNonNull and fails with
        // the message "field"; standard fields give their fixed range only when the accessor
        // supports them.
        if (!(field instanceof StandardDateTimeField)) {
            Objects.requireNonNull(field, "field");
            return field.rangeRefinedBy(accessor);
        } else if (accessor.isSupported(field)) {
            return field.range();
        } else {
            StringBuilder m = new StringBuilder().append("Unsupported field: ").append(field);
            throw new UnsupportedTemporalTypeException(m.toString());
        }
    }

    /**
     * The sign of 7 ^ i equals the sign of i because 7 is positive. For example, -3 leaves a
     * remainder of -3, which becomes 4, while -14 leaves 0 unchanged.
     */
    public static int positiveMod7(int i) {
        int i2 = i % 7;
        // A negative remainder is shifted into 0..6.
        return (i2 == 0 || (((7 ^ i) >> 31) | 1) > 0) ? i2 : i2 + 7;
    }

    public abstract void update();
}
