package o;

/** The device brands (app variants) the agent tells apart. */
public enum DeviceBrand {
    Agent, Kindermann, Ktc, TouchView
}
