package o;

/** Formats a log message's arguments by their placeholders' kind (Flogger's parameter visitor). */
public interface ArgumentVisitor {
    /** A date or time value (Date, Calendar, long or temporal) for the given %t conversion. */
    void visitDateTime(Object value, DateTimeConversion conversion, FormatOptions options);
}
