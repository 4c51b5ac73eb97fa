package o;

/**
 * Groups one call that appends to a builder with one that reads text.
 */
interface WifiTetheringChecker {
    boolean appendMockLocation(FormatContext context, StringBuilder sb);
    int writeText(ParseContext context, CharSequence charSequence, int position);
}
