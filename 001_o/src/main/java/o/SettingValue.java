package o;

/** A no-signal shutdown time: the knob set gives minutes, the board takes seconds. */
public final class SettingValue {
    public final int value;

    public SettingValue(int minutes) {
        this.value = minutes * 60;
    }
}
