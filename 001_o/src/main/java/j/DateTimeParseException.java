/*
 * Unchecked date-time parsing error that passes only its message, and optionally a cause, to
 * DateTimeException.
 */
package j$.time.format;

import java.time.DateTimeException;

public class DateTimeParseException extends DateTimeException {
    public DateTimeParseException(String str) {
        super(str);
    }

    public DateTimeParseException(String str, Throwable th) {
        super(str, th);
    }
}
