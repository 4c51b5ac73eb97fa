package o;

/** Holder of the saturation value passed to the picture controller. */
public final class CmdSetOrientation {
    private CmdSetOrientation() {
    }

    public static final class SaturationValue {
        public final int value;

        public SaturationValue(int value) {
            this.value = value;
        }
    }
}
