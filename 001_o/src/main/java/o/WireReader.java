/*
 * Base for readers of a tagged, varint-based binary wire format. newInstance builds a
 * ByteArrayReader and sets a limit equal to the input length. Subclasses implement the typed
 * reads, and the static zigzag helpers turn zigzag-encoded values back into signed numbers.
 */
package o;

import com.google.android.gms.internal.measurement.zzig;

public abstract class WireReader
{
  ByteSource source;
  int position;
  int depthLimit;
  private int sizeLimit;
  private boolean complete;
  
  WireReader()
  {
    // Defaults: a depth limit of 100 and a size limit of Integer.MAX_VALUE. Subclasses can read
    // depthLimit, source and position through package access.
    depthLimit = 100;
    sizeLimit = Integer.MAX_VALUE;
    complete = false;
  }
  
  static WireReader newInstance(byte[] buffer, int offset, int length, boolean immutable)
  {
    WireReader reader = new ByteArrayReader(buffer, offset, length, false);
    try
    {
      reader.pushLimit(length);
      return reader;
    }
    catch (zzig e)
    {
      // The checked zzig is rethrown as IllegalArgumentException, so callers of the factory do not
      // have to handle it.
      throw new IllegalArgumentException(e);
    }
  }
  
  public static long decodeZigZag64(long value)
  {
    // Shifts right by one without sign extension, then XORs with 0 for even inputs and with -1 for
    // odd ones. For example, 4 becomes 2 and 3 becomes -2.
    return value >>> 1 ^ -(value & 1L);
  }
  
  public static int decodeZigZag32(int value)
  {
    // Same mapping for 32-bit values: 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2.
    return value >>> 1 ^ -(value & 0x1);
  }
  
  public abstract long readInt64()
    throws zzig;
  
  public abstract boolean isAtEnd();
  
  public abstract int readTag()
    throws zzig;
  
  public abstract void setLastTag(int tag);
  
  public abstract long readFixed64()
    throws zzig;
  
  public abstract void popLimit(int oldLimit);
  
  public abstract String readString()
    throws zzig;
  
  public abstract int readInt32()
    throws zzig;
  
  public abstract boolean readBool()
    throws zzig;
  
  public abstract int readEnum()
    throws zzig;
  
  public abstract long readUInt64()
    throws zzig;
  
  public abstract int readUInt32()
    throws zzig;
  
  public abstract ByteSequence readBytes()
    throws zzig;
  
  public abstract int readFixed32()
    throws zzig;
  
  public abstract String readStringRequireUtf8()
    throws zzig;
  
  abstract long readRawVarint64()
    throws zzig;
  
  public abstract long readLong()
    throws zzig;
  
  public abstract int readRawInt32()
    throws zzig;
  
  public abstract int readRawByte();
  
  public abstract int readSInt32()
    throws zzig;
  
  public abstract double readDouble()
    throws zzig;
  
  public abstract boolean skipField(int tag)
    throws zzig;
  
  public abstract float readFloat()
    throws zzig;
  
  public abstract int pushLimit(int byteLimit)
    throws zzig;
  
  public abstract long readSInt64()
    throws zzig;
}
