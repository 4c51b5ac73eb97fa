/*
 * Declares no members; only Java's implicit public default constructor exists.
 */
package o;

public final class SchemaUtil {
}
