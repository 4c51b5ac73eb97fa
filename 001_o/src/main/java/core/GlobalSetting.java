package core;

/** A name and value of Settings.Global to be written by the device owner. */
public final class GlobalSetting {

    public final String name;
    public final String value;

    public GlobalSetting(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
