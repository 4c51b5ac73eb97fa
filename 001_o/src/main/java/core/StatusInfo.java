package core;

/** The status part of a {@link DeviceReport}. */
public class StatusInfo {
}
