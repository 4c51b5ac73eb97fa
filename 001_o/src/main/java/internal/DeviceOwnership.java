package internal;

/** Another name the callers use for {@link o.DeviceState}. */
public class DeviceOwnership extends o.DeviceState {
}
