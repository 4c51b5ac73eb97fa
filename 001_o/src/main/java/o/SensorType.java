package o;

/** The kind of a temperature sensor. */
public enum SensorType {
    Cpu
}
