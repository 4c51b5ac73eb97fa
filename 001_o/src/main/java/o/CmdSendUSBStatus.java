package o;

/** Holder of the hue value passed to the picture controller. */
public final class CmdSendUSBStatus {
    private CmdSendUSBStatus() {
    }

    public static final class HueValue {
        public final int value;

        public HueValue(int value) {
            this.value = value;
        }
    }
}
