package o;

/**
 * A job that keeps completion handlers ({@link CmdSetLineOutSource}) in its list and takes on the
 * failures of its children (the coroutine library's job support as its handlers see it).
 */
@ClassMetadata
public interface NodeOwnerJob extends CmdSetSoundOutputType {
    /**
     * A child failed with the cause; true when this job takes the failure on and is cancelled by
     * it.
     */
    boolean tryCancel(Object cause);

    /** Takes the handler out of this job's list, so it is no longer called on completion. */
    void removeNode(CmdSetLineOutSource node);
}
