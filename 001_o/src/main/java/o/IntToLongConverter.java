package o;

/**
 * Maps an int to a long (the bundled stream library's int-to-long function), as an int stream's
 * mapToLong does for each element.
 */
public interface IntToLongConverter {
    long convert(int value);
}
