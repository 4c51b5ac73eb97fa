package o;

/** The power schedules a user may be let to set in the panel's settings, by their unit names there. */
public enum ScheduleKind {
    PowerOnTime("Boot"),
    PowerOffTime("Shutdown");

    public final String unit;

    ScheduleKind(String unit) {
        this.unit = unit;
    }
}
