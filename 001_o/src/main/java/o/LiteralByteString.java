/*
 * An immutable byte sequence backed by a whole byte array. Every access adds getOffset() to an
 * index, which here is 0, so subclasses that override it can present a slice. Substrings, writing,
 * string decoding, UTF-8 checks and hashing all work on the range from offset to offset + size().
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.nio.charset.Charset;
import java.util.Objects;

class LiteralByteString
  extends AbstractByteString
{
  protected final byte[] bytes;
  
  LiteralByteString(byte[] bytes)
  {
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }
  
  @Override
  public byte byteAt(int index)
  {
    return bytes[index];
  }
  
  @Override
  byte internalByteAt(int index)
  {
    return bytes[index];
  }
  
  @Override
  public int size()
  {
    return bytes.length;
  }
  
  /**
   * checkRange validates the bounds and returns endIndex - beginIndex. An empty range gives the
   * shared EMPTY instance. Any other range builds a BoundedByteString over the same array at the
   * absolute offset.
   */
  @Override
  public final ByteSequence substring(int beginIndex, int endIndex)
  {
    int length = checkRange(beginIndex, endIndex, size());
    if (length == 0) {
      return ByteSequence.EMPTY;
    }
    return new BoundedByteString(bytes, getOffset() + beginIndex, length);
  }
  
  @Override
  final void writeTo(ByteOutput output)
    throws zzhf.zza
  {
    output.writeLazy(bytes, getOffset(), size());
  }
  
  @Override
  protected final String toString(Charset charset)
  {
    return new String(bytes, getOffset(), size(), charset);
  }
  
  @Override
  public final boolean isValidUtf8()
  {
    int offset = getOffset();
    return Utf8.isValidUtf8(bytes, offset, size() + offset);
  }
  
  /**
   * Another LiteralByteString is compared byte by byte. Any other ByteSequence of equal size is
   * asked to compare itself against this one.
   */
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ByteSequence)) {
      return false;
    }
    if (size() != ((ByteSequence)object).size()) {
      return false;
    }
    if (size() == 0) {
      return true;
    }
    if ((object instanceof LiteralByteString))
    {
      ByteSequence other = (LiteralByteString)object;
      // A cached hash of zero counts as not computed. Two different nonzero hashes prove the
      // contents differ, so the byte loop is skipped.
      int thisHash = peekCachedHashCode();
      int otherHash = other.peekCachedHashCode();
      if ((thisHash != 0) && (otherHash != 0) && (thisHash != otherHash)) {
        return false;
      }
      return equalsRange(other, 0, size());
    }
    return object.equals(this);
  }
  
  /**
   * Compares this sequence's first length bytes with other's bytes from offset to offset + length.
   * It throws IllegalArgumentException if that range runs past other.
   */
  @Override
  final boolean equalsRange(ByteSequence other, int offset, int length)
  {
    if (length > other.size())
    {
      int thisSize = size();
      StringBuilder message = new StringBuilder(40);
      message.append("Length too large: ");
      message.append(length);
      message.append(thisSize);
      throw new IllegalArgumentException(message.toString());
    }
    if (offset + length > other.size())
    {
      int otherSize = other.size();
      StringBuilder message = new StringBuilder(59);
      message.append("Ran off end of other: ");
      message.append(offset);
      message.append(", ");
      message.append(length);
      message.append(", ");
      message.append(otherSize);
      throw new IllegalArgumentException(message.toString());
    }
    if ((other instanceof LiteralByteString))
    {
      LiteralByteString literalOther = (LiteralByteString)other;
      byte[] thisBytes = bytes;
      byte[] otherBytes = literalOther.bytes;
      int thisOffset = getOffset();
      int thisIndex = getOffset();
      int otherIndex = literalOther.getOffset() + offset;
      // thisIndex runs over absolute positions while otherIndex moves in step, starting at other's
      // offset plus the requested offset.
      while (thisIndex < thisOffset + length)
      {
        if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
          return false;
        }
        thisIndex++;
        otherIndex++;
      }
      return true;
    }
    // A sequence of another kind is compared through substrings of both sides.
    return other.substring(offset, offset + length).equals(substring(0, length));
  }
  
  @Override
  protected final int partialHash(int hash, int offset, int length)
  {
    return Internals.partialHash(hash, bytes, getOffset() + offset, length);
  }
  
  /**
   * Returns the start of the data within bytes. Every index and length computation in this class
   * adds it.
   */
  protected int getOffset()
  {
    return 0;
  }
}
