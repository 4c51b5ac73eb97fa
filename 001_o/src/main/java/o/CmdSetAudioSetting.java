/*
 * Read-only view of a total volume mode and an enabled flag.
 */
package o;

@ClassMetadata
public interface CmdSetAudioSetting {
    CmdSetTotalVolumeMode getTotalVolumeMode();

    boolean isEnabled();
}
