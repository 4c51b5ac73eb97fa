package o;

/** The total-volume mode of a {@link CmdSetAudioSetting}. */
public enum CmdSetTotalVolumeMode {
    NORMAL, FIXED
}
