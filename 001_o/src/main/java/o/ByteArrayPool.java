package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sized buffer of usable byte arrays. Only holds up to a certain amount of bytes in memory at one time. Allows users to request byte[]
 * of a minimum size and return the byte[] back to the pool for re-use.
 */
public final class ByteArrayPool {

    /**
     * Sort by size function.
     */
    private static Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {    
        // Lengths are never negative, so this difference cannot overflow.
        public int compare(byte[] lhs, byte[] rhs) {     
            return lhs.length - rhs.length;     
          }    
     };
     /**
     * List of all byte[] in the pool sorted by insertion.
     */
    private final List<byte[]> buffersByInsertion;

    /** List of all byte[] in the pool sorted by size. */
    private final List<byte[]> buffersBySize;
    /** Current size of the pool. */
    private int currentSize;
    private final int sizeLimit;

    /**
     * Constructs a {@link ByteArrayPool} with a <code>sizeLimit</code> of 4096 bytes.
     */
    public ByteArrayPool() {
        buffersByInsertion = new ArrayList<byte[]>();
        buffersBySize = new ArrayList<byte[]>(64);
        currentSize = 0;
        this.sizeLimit = 4096;
    }

    /**
     * Returns the smallest pooled buffer with at least <code>length</code> bytes; if none is available, a new buffer is allocated.
     * 
     * @param length
     *            Minimum bytes required.
     * @return A usable buffer greater than or equal to <code>length</code>.
     */
    public byte[] getBuf(int length) {
        synchronized (this) {
            // buffersBySize is kept in ascending length, so the first fit is the smallest one that
            // fits.
            for (int i = 0; i < this.buffersBySize.size(); i++) {
                byte[] buffer = this.buffersBySize.get(i);
                if (buffer.length >= length) {
                    this.currentSize -= buffer.length;
                    this.buffersBySize.remove(i);
                    // Arrays compare by identity, so this removes exactly this buffer.
                    this.buffersByInsertion.remove(buffer);
                    return buffer;
                }
            }
        }
        // Allocated outside the lock. It counts toward currentSize only after it is handed back.
        return new byte[length];
    }

    /**
     * Returns a byte[] back to be re-used later.
     * Buffers larger than 4096 bytes are not kept; the oldest buffers are dropped while the pool holds more than 4096 bytes.
     */
    public void write(byte[] buffer) {
        // Null buffers and buffers over 4096 bytes are dropped, not pooled.
        if (buffer != null && buffer.length <= 4096) {
            synchronized (this) {
                this.buffersByInsertion.add(buffer);
                int pos = Collections.binarySearch(this.buffersBySize, buffer, BUF_COMPARATOR);
                if (pos < 0) {
                    // binarySearch returns -(insertion point) - 1 when no match is found. With
                    // lengths {16, 64}, a 32-byte buffer gives -2, so pos is 1.
                    pos = -pos - 1;
                }
                this.buffersBySize.add(pos, buffer);
                this.currentSize += buffer.length;
                synchronized (this) {
                    // Evicts oldest first. The new buffer is at most 4096 bytes and is added last,
                    // so it is never evicted.
                    while (this.currentSize > 4096) {
                        byte[] buf = this.buffersByInsertion.remove(0);
                        this.buffersBySize.remove(buf);
                        this.currentSize -= buf.length;
                    }
                }
            }
        }
    }
}
