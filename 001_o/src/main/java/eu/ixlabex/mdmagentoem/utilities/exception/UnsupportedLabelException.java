/*
 * Unchecked exception whose only constructor gives no message or cause.
 */
package eu.ixlabex.mdmagentoem.utilities.exception;

public class UnsupportedLabelException extends RuntimeException {
    public UnsupportedLabelException() {
        super();
    }
}
