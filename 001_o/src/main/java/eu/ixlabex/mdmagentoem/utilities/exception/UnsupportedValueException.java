/*
 * Unchecked exception created without a message, cause or extra state.
 */
package eu.ixlabex.mdmagentoem.utilities.exception;

public class UnsupportedValueException extends RuntimeException {
    public UnsupportedValueException() {
        super();
    }
}
