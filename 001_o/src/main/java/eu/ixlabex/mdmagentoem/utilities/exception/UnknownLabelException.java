/*
 * Unchecked exception that carries no message and no cause.
 */
package eu.ixlabex.mdmagentoem.utilities.exception;

/**
 * Callers are not required to declare or catch it.
 */
public class UnknownLabelException extends RuntimeException {
    public UnknownLabelException() {
        super();
    }
}
