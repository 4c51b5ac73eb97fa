package o;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex forms used by IdGenerator: the bytes as lower-case hex, the seed as the hex of its SHA-1.
 */
final class IdFormat {
    private IdFormat() {
    }

    static String formatBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    static String formatSeed(String seed) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return formatBytes(digest.digest(String.valueOf(seed).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
