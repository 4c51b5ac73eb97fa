package agent;

/** The Android version the agent is built for (its targetSdkVersion, from the manifest). */
public final class TargetVersion {

    private TargetVersion() {
    }

    public static int get() {
        return AgentApp.getContext().getApplicationInfo().targetSdkVersion;
    }
}
