package harness;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;

/**
 * Part of the device stand-in ({@link ManagementServer}): on this machine an https address of the
 * agent is asked for over plain http, which the network setting takes to the stand-in server. The
 * connection still looks like an https one to the agent, which sets its socket factory on it.
 */
final class HttpsOverHttp extends HttpsURLConnection {
    private static final String INSTALLED = "harness.httpsOverHttp";
    private final HttpURLConnection plain;

    private HttpsOverHttp(URL url) throws IOException {
        super(url);
        plain = (HttpURLConnection) new URL("http", url.getHost(), url.getPort(),
                url.getFile().isEmpty() ? "/" : url.getFile()).openConnection();
    }

    /** Once a JVM (the factory can be set only once; each test sandbox finds it set). */
    static synchronized void install() {
        if (System.getProperty(INSTALLED) != null) return;
        System.setProperty(INSTALLED, "true");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new HttpsOverHttp(url);
            }
        });
    }

    @Override public void connect() throws IOException { plain.connect(); }
    @Override public void disconnect() { plain.disconnect(); }
    @Override public boolean usingProxy() { return plain.usingProxy(); }
    @Override public String getCipherSuite() { return "none"; }
    @Override public Certificate[] getLocalCertificates() { return null; }
    @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
    @Override public void setRequestMethod(String method) throws ProtocolException { plain.setRequestMethod(method); }
    @Override public String getRequestMethod() { return plain.getRequestMethod(); }
    @Override public void setRequestProperty(String key, String value) { plain.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { plain.addRequestProperty(key, value); }
    @Override public Map<String, List<String>> getRequestProperties() { return plain.getRequestProperties(); }
    @Override public void setDoOutput(boolean out) { plain.setDoOutput(out); }
    @Override public void setDoInput(boolean in) { plain.setDoInput(in); }
    @Override public void setUseCaches(boolean use) { plain.setUseCaches(use); }
    @Override public void setConnectTimeout(int ms) { plain.setConnectTimeout(ms); }
    @Override public void setReadTimeout(int ms) { plain.setReadTimeout(ms); }
    @Override public void setInstanceFollowRedirects(boolean follow) { plain.setInstanceFollowRedirects(follow); }
    @Override public void setChunkedStreamingMode(int size) { plain.setChunkedStreamingMode(size); }
    @Override public void setFixedLengthStreamingMode(int length) { plain.setFixedLengthStreamingMode(length); }
    @Override public OutputStream getOutputStream() throws IOException { return plain.getOutputStream(); }
    @Override public InputStream getInputStream() throws IOException { return plain.getInputStream(); }
    @Override public InputStream getErrorStream() { return plain.getErrorStream(); }
    @Override public int getResponseCode() throws IOException { return plain.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return plain.getResponseMessage(); }
    @Override public Map<String, List<String>> getHeaderFields() { return plain.getHeaderFields(); }
    @Override public String getHeaderField(String name) { return plain.getHeaderField(name); }
    @Override public String getHeaderField(int n) { return plain.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return plain.getHeaderFieldKey(n); }
    @Override public String getContentType() { return plain.getContentType(); }
    @Override public String getContentEncoding() { return plain.getContentEncoding(); }
    @Override public int getContentLength() { return plain.getContentLength(); }
    @Override public long getContentLengthLong() { return plain.getContentLengthLong(); }
}
