package core;

/** The connections of a device in a {@link DeviceStatusRecord}. */
public class ConnectionInfo {
}
