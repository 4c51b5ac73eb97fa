package common;

/** Another name the callers use for {@link o.KioskSetting}: a command that CommandReceiver runs. */
public interface DeviceCommand extends o.KioskSetting {
}
