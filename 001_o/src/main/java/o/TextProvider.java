package o;

import java.time.format.TextStyle;
import java.time.temporal.TemporalField;
import java.util.Iterator;
import java.util.Locale;

/**
 * Gives the text of a date-time field's value, and the texts a parser may meet, in a style and
 * language (the bundled time library's text provider); {@link MobileDataLimitLookup} answers from
 * a fixed table of texts.
 */
abstract class TextProvider {
    /** The text of {@code value}, or null if there is none. */
    public abstract String getText(TemporalField field, long value, TextStyle style, Locale locale);

    /** The (text, value) entries to try when parsing, longest text first, or null if unknown. */
    public abstract Iterator getTextIterator(TemporalField field, TextStyle style, Locale locale);
}
