package o;

import java.io.IOException;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

/**
 * One plain HTTP request to an address, made with jsoup's connection; the method is given as a
 * Volley method constant ({@code HttpRequest.Method.HEAD} and so on). Used to read response
 * headers such as Content-Length.
 */
public class UrlConnectionRequest {
    private final Connection connection = new HttpConnection();

    public void setUrl(String url) {
        connection.url(url);
    }

    public Response send(int method) throws IOException {
        return new Response(connection.method(toMethod(method)).ignoreContentType(true).execute());
    }

    private static Connection.Method toMethod(int method) {
        switch (method) {
            case HttpRequest.Method.POST:
                return Connection.Method.POST;
            case HttpRequest.Method.PUT:
                return Connection.Method.PUT;
            case HttpRequest.Method.DELETE:
                return Connection.Method.DELETE;
            case HttpRequest.Method.HEAD:
                return Connection.Method.HEAD;
            case HttpRequest.Method.OPTIONS:
                return Connection.Method.OPTIONS;
            case HttpRequest.Method.TRACE:
                return Connection.Method.TRACE;
            case HttpRequest.Method.PATCH:
                return Connection.Method.PATCH;
            default:
                return Connection.Method.GET;
        }
    }

    public static final class Response {
        private final Connection.Response response;

        Response(Connection.Response response) {
            this.response = response;
        }

        public Headers headers() {
            return new Headers(response.headers());
        }
    }

    /** The response headers; names match ignoring case. */
    public static final class Headers {
        private final Map<String, String> headers;

        Headers(Map<String, String> headers) {
            this.headers = headers;
        }

        public String value(String name) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey().equalsIgnoreCase(name)) {
                    return header.getValue();
                }
            }
            return null;
        }
    }
}
