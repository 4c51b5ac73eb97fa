package app;

/** Another name the zero-touch screens use for {@link o.DeviceState}, the context holder. */
public class Vault extends o.DeviceState {
}
