package app;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * The measurement's network side: opens the connections FetchTask runs (no cache, no redirects,
 * 60 s to connect, 61 s to read), reads the body and posts results on the result handler.
 */
class NetworkFetcher {
    private final Handler resultHandler;

    NetworkFetcher(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Called on the fetching thread before each request. */
    void beforeRequest() {
    }

    HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        HttpURLConnection http = (HttpURLConnection) connection;
        http.setDefaultUseCaches(false);
        http.setConnectTimeout(60000);
        http.setReadTimeout(61000);
        http.setInstanceFollowRedirects(false);
        http.setDoInput(true);
        return http;
    }

    Handler resultExecutor() {
        return resultHandler;
    }

    static byte[] access$2600(NetworkFetcher fetcher, HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
