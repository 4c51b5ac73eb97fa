package o;

/** The TV board's remote-control lock as {@link AuthConfig} reads it: true when locked, null when the board does not say. */
public final class onBind {
    private onBind() {
    }

    public static Boolean getRemoteLockState() {
        Boolean enabled = RemoteControlState.isEnabled();
        return enabled == null ? null : !enabled;
    }
}
