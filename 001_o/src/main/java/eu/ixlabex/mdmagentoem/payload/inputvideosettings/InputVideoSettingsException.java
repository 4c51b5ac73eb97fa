package eu.ixlabex.mdmagentoem.payload.inputvideosettings;

import eu.ixlabex.mdmagentoem.payload.PayloadException;

/**
 * Carries only the payload error code; getMessage stays null.
 */
public class InputVideoSettingsException extends PayloadException {

    public InputVideoSettingsException(int errorCode){
        super(errorCode);
    }
}
