package o;

import java.io.IOException;

/**
 * Base for wrappers that send every call to the delegate. Subclasses may override write or close
 * to add behaviour, but timeout is final and always comes from the delegate.
 */
@ClassMetadata
public abstract class CmdGetPictureMode implements CmdSetColorTempRGBValue {
    private final CmdSetColorTempRGBValue delegate;

    public CmdGetPictureMode(CmdSetColorTempRGBValue delegate) {
        OSEvent$SplicingInitMarginDataChanged.read(delegate, "delegate");
        this.delegate = delegate;
    }

    public final CmdSetColorTempRGBValue getDelegate() {
        return this.delegate;
    }

    @Override // app.CmdSetColorTempRGBValue
    public long write(Buffer sink, long byteCount) throws IOException {
        OSEvent$SplicingInitMarginDataChanged.read(sink, "sink");
        return this.delegate.write(sink, byteCount);
    }

    @Override // app.CmdSetColorTempRGBValue
    public final CmdSetOrientation timeout() {
        return this.delegate.timeout();
    }

    @Override // app.CmdSetColorTempRGBValue
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // A subclass Foo wrapping d prints as "Foo(d)".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
