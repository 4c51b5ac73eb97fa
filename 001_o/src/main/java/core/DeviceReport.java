package core;

/** A device's state at one time: its status and location (see {@link DeviceStatusRecord}). */
public interface DeviceReport {
    StatusInfo getStatus();

    LocationInfo getLocation();
}
