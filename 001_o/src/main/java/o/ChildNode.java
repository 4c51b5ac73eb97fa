package o;

/** A job that is attached to a parent job (the coroutine library's child job). */
@ClassMetadata
public interface ChildNode extends CmdSetArrayMicEnable {
    /** The parent was cancelled; the child cancels itself with the parent's cause. */
    void onParentCancelled(CmdSetSoundOutputType parent);
}
