package o;

/** Closes a power schedule's unit in the panel's settings (DeviceServices.CommandSender.send with false). */
public final class StateCommand {
    public final String payload;

    public StateCommand(ScheduleKind kind) {
        this.payload = kind.unit;
    }
}
