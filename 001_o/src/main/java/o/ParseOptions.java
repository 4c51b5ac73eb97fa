package o;

/** How a date-time text is parsed: strictly (letters must match in case) or leniently. */
public final class ParseOptions {
    /** Whether letters must match in case; {@link PrefixTree#build} picks its tree by it. */
    public boolean strict = true;
}
