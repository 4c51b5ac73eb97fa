package o;

/**
 * The HTTP methods the crash reporter's requests (o.CSRProfile$CSRFormat) are sent with; the
 * constant's name is the method sent.
 */
public enum CSRProfile$KeyAlgorithm {
    GET,
    POST,
    PUT,
    DELETE
}
