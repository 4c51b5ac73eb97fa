/*
 * Formatter-parser step for one fixed character: printing always appends it, and parsing tries to
 * match it at the given position.
 */
package o;

final class CharLiteralParser implements WifiTetheringChecker
{
    private final char literal;
    
    CharLiteralParser(final char literal) {
        this.literal = literal;
    }
    
    @Override
    public final boolean appendMockLocation(final PrintContext context, final StringBuilder sb) {
        sb.append(this.literal);
        return true;
    }
    
    @Override
    public final int writeText(final MatcherState context, final CharSequence charSequence, final int n) {
        // Running out of input counts as a failure. Failures return the bitwise complement of the
        // position, so a miss at 3 returns -4.
        if (n == charSequence.length()) {
            return ~n;
        }
        final char ch = charSequence.charAt(n);
        final char literal = this.literal;
        if (ch == literal) {
            return n + 1;
        }
        // When the matcher is not case-sensitive, an upper-case or lower-case match also counts,
        // so 'T' in the input matches a literal 't'.
        if (!context.caseSensitive) {
            if (Character.toUpperCase(ch) == Character.toUpperCase(literal)) {
                return n + 1;
            }
            if (Character.toLowerCase(ch) == Character.toLowerCase(this.literal)) {
                return n + 1;
            }
        }
        return ~n;
    }
    
    @Override
    public final String toString() {
        // A single quote renders as two quotes, its escaped form, instead of being wrapped in
        // quotes.
        if (this.literal == '\'') {
            return "''";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("'");
        sb.append(this.literal);
        sb.append("'");
        return sb.toString();
    }
}
