package core;

/** The status part of a {@link DeviceReport}: battery level and whether the device is locked. */
public class StatusInfo {
    public int batteryLevel;
    public boolean locked;
}
