package o;

/** The state of one digit of a {@link PinHolder}: its index and the PIN it belongs to. */
final class IndexedPinState extends BoundState {
    final int index;
    final PinHolder pin;

    IndexedPinState(int index, PinHolder pin) {
        this.index = index;
        this.pin = pin;
    }

    int digit() {
        return pin.digits[index];
    }
}
