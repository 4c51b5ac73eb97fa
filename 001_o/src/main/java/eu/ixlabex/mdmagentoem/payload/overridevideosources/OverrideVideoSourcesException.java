/*
 * PayloadException subtype with a protected constructor, usable within the package or by
 * subclasses, that sets error code 0.
 */
package eu.ixlabex.mdmagentoem.payload.overridevideosources;

import eu.ixlabex.mdmagentoem.payload.PayloadException;

public class OverrideVideoSourcesException extends PayloadException {
    protected OverrideVideoSourcesException() {
        super(0);
    }
}
