/*
 * Abstract HTTP response body built on an okio source plus a media type and a length. readText
 * reads the whole source as one string. The charset comes from the media type, with UTF-8 as the
 * default, but a byte-order mark found by readBomAsCharset takes precedence. The source is closed
 * after reading on both success and failure, while close discards any errors.
 */
package o;

import java.io.Closeable;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

@ClassMetadata
public abstract class ResponseBody implements Closeable {
    public static final Marker MARKER = new Marker((byte) 0);

    public abstract long length();

    public abstract MediaType charsetHolder();

    public abstract BufferedSource source();

    public final String readText() throws Throwable {
        // source() is called once, so the same object is both read and closed.
        Closeable closeable = (Closeable) source();
        String text;
        try {
            BufferedSource buffer = (BufferedSource) closeable;
            MediaType format = charsetHolder();
            Charset charset;
            // Fall back to the default charset when the format declares none.
            if (format == null || (charset = format.charset(kotlin.text.Charsets.UTF_8)) == null) {
                charset = kotlin.text.Charsets.UTF_8;
            }
            // A byte-order mark, if present, is consumed and overrides the chosen charset.
            text = buffer.readString(Util.readBomAsCharset(buffer, charset));
        } catch (Throwable e) {
            try {
                // The exception is rethrown while the finally block closes the source with it, so
                // a close failure is attached to the original error.
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(closeable, (Throwable) null);
        return text;
    }

    @Override
    public void close() {
        Util.closeQuietly((Closeable) source());
    }

    @ClassMetadata
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
