package o;

/** A parent job's link to one of its children (the coroutine library's child handle). */
@ClassMetadata
public interface SDKBooleanCallback extends CmdGetAudioSetting {
    /**
     * The child reports that it failed with the cause; true when the parent takes the failure on
     * and is cancelled by it.
     */
    boolean onChildCancelled(Throwable cause);
}
