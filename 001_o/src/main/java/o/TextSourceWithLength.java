package o;

/**
 * Keeps the buffer and format given at construction; source() and charsetHolder() return them
 * unchanged.
 */
@ClassMetadata
public final class TextSourceWithLength extends TextSource {
    private InputBuffer source;
    private ContentFormat charsetHolder;
    private long length;

    @Override
    public final InputBuffer source() {
        return this.source;
    }

    @Override
    public final ContentFormat charsetHolder() {
        return this.charsetHolder;
    }

    @Override
    public final long length() {
        return this.length;
    }

    public TextSourceWithLength(InputBuffer source, ContentFormat charsetHolder, long length) {
        super();
        this.source = source;
        this.charsetHolder = charsetHolder;
        this.length = 0L;
    }
}
