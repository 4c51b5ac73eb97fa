package agent;

/** A user restriction set (restricted) or cleared on the device as the agent's admin ({@link o.DeviceRestriction}). */
public final class PolicyRestriction extends o.DeviceRestriction {

    public PolicyRestriction(String restriction, boolean restricted) {
        super(restriction, restricted);
    }
}
