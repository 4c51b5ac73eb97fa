package o;

/**
 * A {@link PrefixTree} that matches letters regardless of case (the date-time parser's
 * case-insensitive tree), built when the parse is not strict.
 */
final class LenientPrefixTree extends PrefixTree {
    LenientPrefixTree(String prefix) {
        this(prefix, null, null);
    }

    private LenientPrefixTree(String prefix, String value, PrefixTree child) {
        super(prefix, value, child);
    }

    @Override
    protected PrefixTree newNode(String prefix, String value, PrefixTree child) {
        return new LenientPrefixTree(prefix, value, child);
    }

    @Override
    protected boolean charMatches(char first, char second) {
        return first == second
                || Character.toUpperCase(first) == Character.toUpperCase(second)
                || Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    @Override
    protected boolean matchesAt(CharSequence text, int start, int end) {
        int length = prefix.length();
        if (length > end - start) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!charMatches(prefix.charAt(i), text.charAt(start + i))) {
                return false;
            }
        }
        return true;
    }
}
