/*
 * Declares no members; only Java's implicit package-private default constructor exists.
 */
package o;

final class SchemaConstants {
}
