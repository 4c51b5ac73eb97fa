package o;

/** Holder of the colour-temperature value passed to the picture controller. */
public final class CmdGetPcDeviceID {
    private CmdGetPcDeviceID() {
    }

    public static final class ColorTemperatureValue {
        public final ColorTemperature value;

        public ColorTemperatureValue(ColorTemperature value) {
            this.value = value;
        }
    }
}
