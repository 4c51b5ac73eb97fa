package o;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class deleteCSRProfile {
    private static final byte bitsToSet = Byte.parseByte("01110000", 2);
    private static final byte lowMask = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes: the 16 UUID bytes plus one slot for the moved first byte.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuidValues = byteBuffer.array();
        // keep the original first byte at the end, then force the high bits of the first byte to 0111
        byte moveValue = uuidValues[0];
        uuidValues[16] = moveValue;
        // High bits 0111 make the first Base64 character one of 'c' to 'f'.
        uuidValues[0] = (byte) (uuidValues[0] & lowMask | bitsToSet);
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        byte[] encoded = Base64.encode(uuidValues, 11);
        // 17 bytes encode to 23 characters; keeping 22 drops only the low 4 bits of byte 16, so
        // all UUID bits remain.
        return new String(encoded, Charset.defaultCharset()).substring(0, 22);
    }
}
