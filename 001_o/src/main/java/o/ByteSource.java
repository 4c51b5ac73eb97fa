/*
 * Reading contract that combines an okio Source with an NIO ReadableByteChannel. It declares reads
 * of strings by length or charset, single bytes, byte arrays, shorts, ints, longs, decimal longs,
 * lines and byte sequences. It also declares availability checks (require, exhausted), skip, and
 * select against okio Options, and buffer() returns an okio Buffer. Most methods declare
 * Throwable; only the Charset read and skip declare IOException.
 */
package o;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.Options;
import okio.Source;

@ClassMetadata
public interface ByteSource extends Source, ReadableByteChannel {
    public abstract String readString(long byteCount) throws Throwable;

    public abstract String readString(Charset charset) throws IOException;

    public abstract Buffer buffer();

    public abstract byte readByte() throws Throwable;

    public abstract byte[] readByteArray(long byteCount) throws Throwable;

    public abstract short readShort() throws Throwable;

    public abstract int readInt() throws Throwable;

    public abstract long readLong() throws Throwable;

    public abstract void require(long byteCount) throws Throwable;

    public abstract boolean exhausted() throws Throwable;

    public abstract ByteSequence readByteSequence(long byteCount) throws Throwable;

    public abstract long readDecimalLong() throws Throwable;

    public abstract void skip(long byteCount) throws IOException;

    public abstract String readLine() throws Throwable;

    public abstract int select(Options options) throws Throwable;
}
