/*
 * PayloadException subtype whose final field code keeps the constructor's value even if the
 * inherited public errorCode is later reassigned.
 */
package eu.ixlabex.mdmagentoem.payload.inputvideosettings;

import eu.ixlabex.mdmagentoem.payload.PayloadException;

public class InputVideoSettingsException extends PayloadException {

    /** The same value as errorCode. */
    public final int code;

    public InputVideoSettingsException(int errorCode){
        super(errorCode);
        this.code = errorCode;
    }
}
