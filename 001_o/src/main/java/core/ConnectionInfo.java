package core;

/** The connections of a device in a {@link DeviceStatusRecord}: network type and whether it is up. */
public class ConnectionInfo {
    public String networkType;
    public boolean connected;
}
