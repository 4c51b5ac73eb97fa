package app;

/** Another name the zero-touch screens use for {@link agent.DeviceChecks}. */
public class NetworkState extends agent.DeviceChecks {
}
