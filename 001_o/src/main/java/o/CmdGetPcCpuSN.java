package o;

/** Holder of the brightness value passed to the picture controller. */
public final class CmdGetPcCpuSN {
    private CmdGetPcCpuSN() {
    }

    public static final class BrightnessValue {
        public final int value;

        public BrightnessValue(int value) {
            this.value = value;
        }
    }
}
