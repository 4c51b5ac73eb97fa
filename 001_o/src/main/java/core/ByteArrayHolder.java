package core;

import java.util.Arrays;

/**
 * Certificate bytes compared by content: the hash is taken from the bytes given at construction,
 * equality from getBytes.
 */
abstract class ByteArrayHolder {
    private final int hash;

    ByteArrayHolder(byte[] bytes) {
        this.hash = Arrays.hashCode(bytes);
    }

    abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteArrayHolder)) {
            return false;
        }
        ByteArrayHolder that = (ByteArrayHolder) other;
        return that.hashCode() == hashCode() && Arrays.equals(that.getBytes(), getBytes());
    }
}
