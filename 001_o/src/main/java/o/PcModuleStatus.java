package o;

/**
 * State of the panel's PC module (OPS slot): powered on, powered off, or no module present.
 */
public enum PcModuleStatus {
    On,
    Off,
    NoPc
}
