package o;

/** The original (obfuscated) name of a request listener ({@link RequestListener}) with its failure callback's other name. */
public interface setIpAddress extends RequestListener {

    @Override
    default void onFinished(int requestId, String message, String statusText, Integer statusCode, String error, String body) {
        IconCompatParcelizer(requestId, message, statusText, statusCode, error, body);
    }

    default void IconCompatParcelizer(int requestId, String message, String statusText, Integer statusCode, String error, String body) {
    }
}
