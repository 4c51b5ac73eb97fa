/*
 * Holds one audio setting in a final field set by the constructor.
 */
package o;

@ClassMetadata
final class CmdSetAmpEq {
    public final CmdSetAudioSetting setting;

    public CmdSetAmpEq(CmdSetAudioSetting setting) {
        this.setting = setting;
    }
}
