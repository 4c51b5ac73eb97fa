package agent;

/** Another name the callers use for {@link o.KioskSetting}: a command that CommandReceiver runs. */
public interface Command extends o.KioskSetting {
}
