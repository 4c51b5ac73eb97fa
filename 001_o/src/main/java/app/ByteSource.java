package app;

/**
 * A read-only run of bytes read by index, as the text escaper walks a bytes field. Not the okio
 * source of the same simple name in package o.
 */
interface ByteSource {
    int size();

    byte byteAt(int index);
}
