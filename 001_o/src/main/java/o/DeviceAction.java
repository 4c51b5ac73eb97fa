package o;

/** Another name the callers use for {@link KioskSetting}: a server action that CommandReceiver runs. */
public interface DeviceAction extends KioskSetting {
}
