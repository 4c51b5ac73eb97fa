package o;

import java.io.Closeable;
import java.nio.charset.Charset;

@Tagged
public abstract class TextSource implements Closeable {
    /**
     * Shared instance; the byte argument is ignored by Marker's constructor.
     */
    public static final Marker MARKER = new Marker((byte) 0);

    public abstract long length();

    public abstract ContentFormat charsetHolder();

    public abstract InputBuffer source();

    /**
     * Decodes the whole buffer as one string; any Throwable is rethrown unchanged.
     */
    public final String readText() throws Throwable {
        Closeable closeable = (Closeable) source();
        String text;
        try {
            InputBuffer buffer = (InputBuffer) closeable;
            ContentFormat format = charsetHolder();
            Charset charset;
            // Fall back to the default charset when the format declares none.
            if (format == null || (charset = format.read(CharsetDefaults.DEFAULT_CHARSET)) == null) {
                charset = CharsetDefaults.DEFAULT_CHARSET;
            }
            text = buffer.readString(IoUtil.resolveCharset(buffer, charset));
        } catch (Throwable e) {
            try {
                // The finally block hands the caught exception to the call below before it
                // propagates.
                throw e;
            } finally {
                androidx.activity.R.RemoteActionCompatParcelizer(closeable, e);
            }
        }
        // The success path makes the same call with null in place of an exception.
        androidx.activity.R.RemoteActionCompatParcelizer(closeable, (Throwable) null);
        return text;
    }

    @Override
    public void close() {
        // Goes through closeSilently, so close() declares no checked exception.
        IoUtil.closeSilently((Closeable) source());
    }

    @Tagged
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
