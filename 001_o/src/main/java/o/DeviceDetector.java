package o;

/** Which board this device is, as the TV actions ask it. */
public final class DeviceDetector {
    private DeviceDetector() {
    }

    public static DetectedDevice detect() {
        return new DetectedDevice(Manufacturer.valueOf(core.AgentState.getRedirect().getVendor().name()));
    }
}
