package o;

/** The original (obfuscated) name of the TV remote control's lock state: true locked, null when unknown. */
public final class onBind {
    private onBind() {
    }

    public static Boolean getRemoteLockState() {
        Boolean enabled = RemoteControlState.isEnabled();
        return enabled == null ? null : !enabled;
    }
}
