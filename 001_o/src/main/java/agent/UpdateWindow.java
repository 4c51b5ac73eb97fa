package agent;

/** A daily window for installing system updates, from start to end (hours and minutes). */
public final class UpdateWindow {
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public UpdateWindow(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
