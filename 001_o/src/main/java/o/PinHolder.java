package o;

/** Holds PIN digits, one per index (see {@link PinBoundState}). */
final class PinHolder {
    final int[] digits;

    PinHolder(int[] digits) {
        this.digits = digits;
    }
}
