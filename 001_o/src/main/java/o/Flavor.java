package o;

/** The product edition this build of the agent is made for. */
public enum Flavor {
    Agent,
    Kindermann,
    TouchView
}
