package o;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads the ISO-8601 dates the server sends (see {@link DateFormatter}). */
public class DateParser {

    /** The date, read as UTC when the text carries no zone; throws ParseException otherwise. */
    public static Date parse(String date) throws ParseException {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                return parser.parse(date);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new ParseException("Not an ISO-8601 date: " + date, 0);
    }
}
