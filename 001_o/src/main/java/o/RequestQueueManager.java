package o;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The two request queues of the app. requestQueue does not check the server's certificate (used
 * while IgnoreSsl is true, and for custom servers); strictSslRequestQueue does.
 */
public final class RequestQueueManager {
    public static RequestQueue requestQueue;
    public static RequestQueue strictSslRequestQueue;

    public RequestQueueManager(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (strictSslRequestQueue == null) {
            strictSslRequestQueue = Volley.newRequestQueue(appContext);
        }
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext, new HurlStack(null, trustAllSocketFactory()) {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = super.createConnection(url);
                    if (connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) connection).setHostnameVerifier((hostname, session) -> true);
                    }
                    return connection;
                }
            });
        }
    }

    private static SSLSocketFactory trustAllSocketFactory() {
        try {
            TrustManager[] trustAll = new TrustManager[] {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAll, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
