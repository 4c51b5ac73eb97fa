/*
 * Lists the sound modes; a copy of values() is kept in a private array when the class loads.
 */
package o;

public enum SoundMode {
    Off,
    Standard,
    Meeting,
    Class,
    Custom,
    Music,
    Movie,
    Sport,
    VoIP,
    Auto,
    Game,
    News,
    Night;

    private static final SoundMode[] VALUES;

    static {
        SoundMode[] values = values();
        SoundMode[] soundModeArr = new SoundMode[values.length];
        System.arraycopy(values, 0, soundModeArr, 0, values.length);
        VALUES = soundModeArr;
    }
}
