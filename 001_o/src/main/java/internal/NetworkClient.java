/*
 * Supplies HTTP plumbing for a hosted component: a connectivity check, a factory for preconfigured
 * HttpURLConnections, and a helper that reads a whole response body into memory. Before API 19 the
 * constructor creates a TlsSocketFactory, and openConnection applies it to every HTTPS connection.
 * On newer versions the platform's default factory stays in place.
 */
package internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.ComponentHost;

public final class NetworkClient extends HostedComponent {
   private final SSLSocketFactory sslSocketFactory;

   NetworkClient(ComponentHost host) {
      super(host);
      if (Build.VERSION.SDK_INT < 19) {
         this.sslSocketFactory = new TlsSocketFactory();
      } else {
         this.sslSocketFactory = null;
      }

   }

   public final boolean isNetworkConnected() {
      checkInitialized();
      ConnectivityManager connectivityManager = (ConnectivityManager)this.getContext().getSystemService("connectivity");
      NetworkInfo info = null;

      try {
         info = connectivityManager.getActiveNetworkInfo();
      } catch (SecurityException e) {
         // without the permission the network counts as not connected
      }

      // A null result, whether from no active network or a denied query, counts as not connected.
      return info != null && info.isConnected();
   }

   /**
    * Reads in 1 KB chunks until read returns 0 or -1, then returns all collected bytes. The
    * finally block closes the input stream even when reading throws; the connection itself is not
    * disconnected here.
    */
   static byte[] readResponseBody(HttpURLConnection connection) throws IOException {
      InputStream input = null;

      try {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         input = connection.getInputStream();
         byte[] buffer = new byte[1024];

         while(true) {
            int count = input.read(buffer);
            if (count <= 0) {
               return output.toByteArray();
            }

            output.write(buffer, 0, count);
         }
      } finally {
         if (input != null) {
            input.close();
         }
      }
   }

   protected final HttpURLConnection openConnection(URL url) throws IOException {
      URLConnection urlConnection = url.openConnection();
      if (urlConnection instanceof HttpURLConnection) {
         SSLSocketFactory factory = this.sslSocketFactory;
         if (factory != null && urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection)urlConnection).setSSLSocketFactory(factory);
         }

         HttpURLConnection connection = (HttpURLConnection)urlConnection;
         // Turns off default caching, sets a 60 s connect and 61 s read timeout, and disables
         // automatic redirects, so callers see 3xx responses themselves.
         connection.setDefaultUseCaches(false);
         connection.setConnectTimeout(60000);
         connection.setReadTimeout(61000);
         connection.setInstanceFollowRedirects(false);
         connection.setDoInput(true);
         return connection;
      } else {
         // URLs whose connection is not HTTP, such as file: URLs, are rejected with an
         // IOException.
         throw new IOException("Failed to obtain HTTP connection");
      }
   }

   @Override
   protected final boolean onInitialize() {
      return false;
   }
}
