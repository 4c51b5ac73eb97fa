package o;

/**
 * The flags, width and precision of a printf placeholder (Flogger's format options). The flag bits
 * follow the flag characters " #(+,-0" in order; 0x80 asks for upper-case output.
 */
public final class FormatOptions {
    private static final String FLAG_CHARS_ORDERED = " #(+,-0";
    public static final int FLAG_UPPER_CASE = 0x80;
    /** Width or precision not given. */
    public static final int UNSET = -1;

    public final int flags;
    public final int width;
    public final int precision;

    public FormatOptions(int flags, int width, int precision) {
        this.flags = flags;
        this.width = width;
        this.precision = precision;
    }

    /** Appends the options as printf writes them (flags, width, ".precision"), without the conversion. */
    public StringBuilder appendFlags(StringBuilder out) {
        int optionFlags = flags & ~FLAG_UPPER_CASE;
        for (int bit = 0; (1 << bit) <= optionFlags; bit++) {
            if ((optionFlags & (1 << bit)) != 0) {
                out.append(FLAG_CHARS_ORDERED.charAt(bit));
            }
        }
        if (width != UNSET) {
            out.append(width);
        }
        if (precision != UNSET) {
            out.append('.').append(precision);
        }
        return out;
    }
}
