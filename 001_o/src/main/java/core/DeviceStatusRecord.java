/*
 * Data holder for one device report, pairing a timestamp with status, connection and location
 * info; status and location are read through the DeviceReport getters, while connections and
 * timestamp are public fields.
 */
package core;

@DataModel
public final class DeviceStatusRecord implements DeviceReport {
    private StatusInfo status;
    public ConnectionInfo connections;
    private LocationInfo location;
    public long timestamp;

    @Override
    public final StatusInfo getStatus() {
        return this.status;
    }

    @Override
    public final LocationInfo getLocation() {
        return this.location;
    }

    /**
     * The no-argument constructor leaves every reference field null and the timestamp zero.
     */
    public DeviceStatusRecord() {
    }

    public DeviceStatusRecord(long timestamp, ConnectionInfo connections, LocationInfo location, StatusInfo status) {
        this.timestamp = timestamp;
        this.connections = connections;
        this.location = location;
        this.status = status;
    }
}
