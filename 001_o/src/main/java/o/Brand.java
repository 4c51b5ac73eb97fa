package o;

/** The agent's TV flavour; this OEM build is Kindermann's (see DeviceBrand). */
public enum Brand {
    Kindermann,
    TouchView
}
