package core;

/** The location part of a {@link DeviceReport}. */
public class LocationInfo {
    public double latitude;
    public double longitude;
}
