package common;

/** Another name the callers use for {@link o.AgentState}. */
public class AgentState extends o.AgentState {

    /** Kept app states are those saved less than five minutes before now (KASService). */
    public static boolean isRecent(long timestamp, long now) {
        return now - timestamp < 5 * 60 * 1000L;
    }
}
