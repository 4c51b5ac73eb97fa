package o;

/** State of the applied profile as the licence handling of MultipurposeReceiver reads it. */
public final class ProfileState {

    private ProfileState() {
    }

    /** The enterprise licence applies to this device. */
    public static boolean isAllowed() {
        return KnoxSupport.isKnoxAvailable();
    }

    /** The payload state machine has finished applying the profile (state 12). */
    public static boolean isApplied() {
        return PrefsHelper.getInt(DeviceState.getContext(), "IxlabexAgentPrefs", "knobSetStateMachine") > 11;
    }
}
