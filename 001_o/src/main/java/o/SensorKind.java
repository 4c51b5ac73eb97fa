package o;

/** The temperature sensors of the hardware properties service, with the names the report gives them. */
public enum SensorKind {
    Cpu("CPU"),
    Gpu("GPU"),
    Battery("Battery"),
    Body("Body");

    /** The sensor's name in the report. */
    public final String name;

    SensorKind(String name) {
        this.name = name;
    }
}
