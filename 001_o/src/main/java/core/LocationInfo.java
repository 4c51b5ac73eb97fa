package core;

/** The location part of a {@link DeviceReport}. */
public class LocationInfo {
}
