/*
 * Unchecked exception that has only the default constructor.
 */
package internal;

final class InternalStateException extends RuntimeException {
}
