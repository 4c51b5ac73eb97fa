package o;

/**
 * An operation on two doubles giving a double (the bundled stream library's double binary
 * operator), such as the folding operation of a double reduction.
 */
public interface UniversalCredentialUtil {
    double applyDoubles(double left, double right);
}
