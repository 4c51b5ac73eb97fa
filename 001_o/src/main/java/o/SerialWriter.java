package o;

/** The writer that a {@link TypeWriter} writes a value to. */
public class SerialWriter {
    public final StringBuilder out = new StringBuilder();
}
