package o;

/** Opens a power schedule's unit in the panel's settings (DeviceServices.CommandSender.send with true). */
public final class StateQuery {
    public final String payload;

    public StateQuery(ScheduleKind kind) {
        this.payload = kind.unit;
    }
}
