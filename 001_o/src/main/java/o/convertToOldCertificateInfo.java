package o;

/**
 * What a crash-reporter request (o.CSRProfile$CSRFormat.build) got back: the HTTP status code,
 * the body text (null when the response had none) and the status message.
 */
public final class convertToOldCertificateInfo {
    public final int code;
    public final String body;
    public final String message;

    public convertToOldCertificateInfo(int code, String body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }
}
