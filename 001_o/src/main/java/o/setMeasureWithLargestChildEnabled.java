package o;

/** Array helpers of {@link KeyedObjectArray}: array sizes and binary search over its keys. */
final class setMeasureWithLargestChildEnabled {
    private setMeasureWithLargestChildEnabled() {
    }

    /** The array length to allocate for at least need longs (a power of two of bytes, less 12). */
    static int IconCompatParcelizer(int need) {
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 8;
    }

    /** The index of value among the first size keys, or the complement of where it would go. */
    static int write(long[] keys, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
