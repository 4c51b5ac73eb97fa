package o;

/** A pane to free ({@link EventDispatcher#dispatch} with touchable true). */
public class UnblockedPolicyEvent {
    public final NetworkType write;

    public UnblockedPolicyEvent(NetworkType pane) {
        this.write = pane;
    }
}
