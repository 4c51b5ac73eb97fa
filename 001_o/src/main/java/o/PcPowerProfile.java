package o;

/** The state of the TV's PC module (OPS slot): none inserted, off, or on. */
public enum PcPowerProfile {
    NoPc,
    Off,
    On
}
