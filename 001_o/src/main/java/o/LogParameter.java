package o;

/**
 * One placeholder of a printf-style log message (Flogger's parameter): the index of the argument it
 * formats and its formatting options; a subclass hands the argument to the visitor that fits its
 * conversion.
 */
public abstract class LogParameter {
    private final FormatOptions options;
    private final int index;

    protected LogParameter(FormatOptions options, int index) {
        if (options == null) {
            throw new IllegalArgumentException("format options cannot be null");
        }
        if (index < 0) {
            throw new IllegalArgumentException("invalid index: " + index);
        }
        this.options = options;
        this.index = index;
    }

    /** The index of the log call's argument this placeholder formats. */
    public final int getIndex() {
        return index;
    }

    /** The placeholder's formatting options. */
    protected final FormatOptions write() {
        return options;
    }

    /** Hands the argument value to the visitor. */
    public abstract void write(ArgumentVisitor visitor, Object value);
}
