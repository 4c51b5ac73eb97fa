/*
 * Builds one identifier per instance at construction and returns it from toString. A 10-byte array
 * holds four bytes of epoch seconds, two bytes of the millisecond remainder, two bytes of a
 * process-wide counter and two bytes of the process id. IdFormat turns those bytes and a seed from
 * the given source into strings, which are then sliced and joined.
 */
package o;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class IdGenerator {
    /**
     * id is per instance, so toString returns the value from this instance's construction.
     */
    private final String id;
    /**
     * Shared by all instances, and each constructor call increments it, so two ids made in the
     * same millisecond still differ in bytes 6-7.
     */
    private static final AtomicLong requestId = new AtomicLong(0);

    IdGenerator(IdSeedSource seedSource) {
        Date date = new Date();
        byte[] bArr = new byte[10];
        long time = date.getTime();
        // Seconds are cast to int, and ByteBuffer writes big-endian by default, so the most
        // significant byte is first.
        long j = time / 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.putInt((int) j);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        bArr[0] = array[0];
        bArr[1] = array[1];
        bArr[2] = array[2];
        bArr[3] = array[3];
        // The remainder is 0 to 999, so it always fits the two bytes.
        byte[] shortBytes = toShortBytes(time % 1000);
        bArr[4] = shortBytes[0];
        bArr[5] = shortBytes[1];
        byte[] shortBytes2 = toShortBytes(requestId.incrementAndGet());
        bArr[6] = shortBytes2[0];
        bArr[7] = shortBytes2[1];
        // Only the low 16 bits of the pid are kept.
        byte[] shortBytes3 = toShortBytes(Integer.valueOf(Process.myPid()).shortValue());
        bArr[8] = shortBytes3[0];
        bArr[9] = shortBytes3[1];
        String seed = IdFormat.formatSeed(seedSource.getSeed());
        String bytes = IdFormat.formatBytes(bArr);
        // Characters 0-11, 12-15 and 16-19 of the formatted bytes plus the first 12 of the seed
        // are joined with dashes and uppercased using the US locale.
        id = String.format(Locale.US, "%s-%s-%s-%s", new Object[]{bytes.substring(0, 12), bytes.substring(12, 16), bytes.subSequence(16, 20), seed.substring(0, 12)}).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 16 bits, for example 65537 becomes 0x00 0x01.
     */
    private static byte[] toShortBytes(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short) ((int) j));
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public final String toString() {
        return id;
    }
}
