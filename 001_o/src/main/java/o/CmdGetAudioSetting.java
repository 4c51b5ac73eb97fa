package o;

/** A registration that can be undone, such as a handler added to a job (the coroutine library's disposable handle). */
@ClassMetadata
public interface CmdGetAudioSetting {
    void dispose();
}
