/*
 * Checked exception carrying a public numeric error code; getMessage always returns null, because
 * the only constructor stores no message.
 */
package eu.ixlabex.mdmagentoem.payload;

public class PayloadException extends Exception {

    public int errorCode;
    private String message;

    public PayloadException(int errorCode) {
        this.errorCode = errorCode;
        this.message = null;
    }

    @Override
    public String getMessage(){
        return this.message;
    }

}
