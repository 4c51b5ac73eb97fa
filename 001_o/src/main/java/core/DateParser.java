package core;

/** Another name the callers use for {@link o.DateParser}. */
public class DateParser extends o.DateParser {
}
