package o;

@KotlinClass
public interface CmdSetAudioSetting {
    CmdSetTotalVolumeMode getTotalVolumeMode();

    boolean isEnabled();
}
