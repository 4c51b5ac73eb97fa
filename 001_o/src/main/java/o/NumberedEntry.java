package o;

/** An entry with a number, read by {@link EntryDetails}. */
final class NumberedEntry {
    Integer number;
}
