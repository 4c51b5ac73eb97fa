package o;

import java.util.concurrent.CancellationException;

/** A job that children attach to (the coroutine library's parent job). */
@ClassMetadata
public interface CmdSetSoundOutputType extends CmdSetArrayMicEnable {
    /** Why the children were cancelled, once this job is cancelling. */
    CancellationException getChildJobCancellationCause();
}
