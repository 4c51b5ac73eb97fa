package o;

/** A pane to block ({@link EventDispatcher#dispatch} with touchable false). */
public class BlockedPolicyEvent {
    public final NetworkType read;

    public BlockedPolicyEvent(NetworkType pane) {
        this.read = pane;
    }
}
