/*
 * Wraps another okio Source and forwards read, timeout and close to it unchanged. Subclasses can
 * override read or close to watch or change the data. The timeout always stays the delegate's own,
 * because timeout is final.
 */
package o;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

@ClassMetadata
public abstract class CmdGetPictureMode implements Source {
    private final Source delegate;

    public CmdGetPictureMode(Source delegate) {
        OSEvent$SplicingInitMarginDataChanged.read(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Source getDelegate() {
        return this.delegate;
    }

    @Override // app.CmdSetColorTempRGBValue
    public long read(Buffer sink, long byteCount) throws IOException {
        OSEvent$SplicingInitMarginDataChanged.read(sink, "sink");
        return this.delegate.read(sink, byteCount);
    }

    @Override // app.CmdSetColorTempRGBValue
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // app.CmdSetColorTempRGBValue
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Prints the subclass's simple name with the delegate's string in parentheses, for example
        // Name(delegate).
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
