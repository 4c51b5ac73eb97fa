package o;

/**
 * The HTTP status of a failed request and the text shown for it. Without a response both are null.
 */
public final class HttpErrorInfo {
    public Integer code;
    public String message;

    public HttpErrorInfo(HttpResponse response) {
        if (response != null) {
            this.code = response.statusCode;
        }
    }
}
