/*
 * Concrete ResponseBody that returns the source, media type and length given to its constructor.
 * readText and close from the base class therefore act on that stored source. The length is kept
 * exactly as passed and is not checked against the source.
 */
package o;

import okhttp3.MediaType;
import okio.BufferedSource;

@ClassMetadata
public final class TextSourceWithLength extends ResponseBody {
    private BufferedSource source;
    private MediaType charsetHolder;
    private long length;

    @Override
    public final BufferedSource source() {
        return this.source;
    }

    @Override
    public final MediaType charsetHolder() {
        return this.charsetHolder;
    }

    @Override
    public final long length() {
        return this.length;
    }

    public TextSourceWithLength(BufferedSource source, MediaType charsetHolder, long length) {
        super();
        this.source = source;
        this.charsetHolder = charsetHolder;
        this.length = length;
    }
}
