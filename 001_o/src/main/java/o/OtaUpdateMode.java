package o;

/** How the board installs system updates (its OTA mode numbers 0, 1, 2). */
public enum OtaUpdateMode {
    Automatic,
    WindowedTime,
    Postponed
}
