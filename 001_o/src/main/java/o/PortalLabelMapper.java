package o;

import app.Checks;
import common.InputSource;
import eu.ixlabex.mdmagentoem.utilities.exception.UnknownLabelException;

import kotlin.NoWhenBranchMatchedException;

@Generated
public final class PortalLabelMapper {
    public static final PortalLabelMapper INSTANCE = new PortalLabelMapper();

    private PortalLabelMapper() {
    }

    public static PictureMode parsePictureMode(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        // fromLabel gives null for a label it does not know
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case PICTURE_MODE_PC:
                return PictureMode.Pc;
            case PICTURE_MODE_BRIGHT:
                return PictureMode.Lightness;
            case PICTURE_MODE_EYEPRO:
                return PictureMode.EyePro;
            case PICTURE_MODE_NORMAL:
                return PictureMode.Standard;
            case PICTURE_MODE_SOFT:
                return PictureMode.Soft;
            case PICTURE_MODE_DYNAMIC:
                return PictureMode.Dynamic;
            case PICTURE_MODE_USER:
                return PictureMode.User;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String pictureModeName(PictureMode pictureMode) {
        Checks.checkParameter(pictureMode, "pictureMode");
        switch (pictureMode) {
            case Lightness:
                return PortalLabel.PICTURE_MODE_BRIGHT.name();
            case Standard:
                return PortalLabel.PICTURE_MODE_NORMAL.name();
            case Soft:
                return PortalLabel.PICTURE_MODE_SOFT.name();
            case User:
                return PortalLabel.PICTURE_MODE_USER.name();
            case Pc:
                return PortalLabel.PICTURE_MODE_PC.name();
            case EyePro:
                return PortalLabel.PICTURE_MODE_EYEPRO.name();
            case Dynamic:
                return PortalLabel.PICTURE_MODE_DYNAMIC.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static AspectRatio parseAspectRatio(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case ASPECT_RATIO_4_3:
                return AspectRatio.Ratio_4_3;
            case ASPECT_RATIO_16_9:
                return AspectRatio.Ratio_16_9;
            case ASPECT_RATIO_P2P:
                return AspectRatio.Ratio_P2P;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String aspectRatioName(AspectRatio aspectRatio) {
        Checks.checkParameter(aspectRatio, "aspectRatio");
        switch (aspectRatio) {
            case Ratio_16_9:
                return PortalLabel.ASPECT_RATIO_16_9.name();
            case Ratio_4_3:
                return PortalLabel.ASPECT_RATIO_4_3.name();
            case Ratio_P2P:
                return PortalLabel.ASPECT_RATIO_P2P.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static SoundMode parseSoundMode(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case SOUND_MODE_CLASS:
                return SoundMode.Class;
            case SOUND_MODE_CUSTOM:
                return SoundMode.Custom;
            case SOUND_MODE_MOVIE:
                return SoundMode.Movie;
            case SOUND_MODE_MEETING:
                return SoundMode.Meeting;
            case SOUND_MODE_STANDARD:
                return SoundMode.Standard;
            case SOUND_MODE_MUSIC:
                return SoundMode.Music;
            case SOUND_MODE_TOUCHVIEW_NIGHT:
                return SoundMode.Night;
            case SOUND_MODE_OFF:
                return SoundMode.Off;
            case SOUND_MODE_SPORT:
                return SoundMode.Sport;
            case SOUND_MODE_TOUCHVIEW_AUTO:
                return SoundMode.Auto;
            case SOUND_MODE_TOUCHVIEW_MOVIE:
                return SoundMode.Movie;
            case SOUND_MODE_TOUCHVIEW_GAME:
                return SoundMode.Game;
            case SOUND_MODE_TOUCHVIEW_NEWS:
                return SoundMode.News;
            case SOUND_MODE_TOUCHVIEW_VOIP:
                return SoundMode.VoIP;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String soundModeName(SoundMode soundMode) {
        Checks.checkParameter(soundMode, "soundMode");
        switch (soundMode) {
            case Standard:
                return PortalLabel.SOUND_MODE_STANDARD.name();
            case Meeting:
                return PortalLabel.SOUND_MODE_MEETING.name();
            case Class:
                return PortalLabel.SOUND_MODE_CLASS.name();
            case Custom:
                return PortalLabel.SOUND_MODE_CUSTOM.name();
            case Music:
                return PortalLabel.SOUND_MODE_MUSIC.name();
            case Movie:
                return PortalLabel.SOUND_MODE_MOVIE.name();
            case Sport:
                return PortalLabel.SOUND_MODE_SPORT.name();
            case Off:
                return PortalLabel.SOUND_MODE_STANDARD.name();
            case VoIP:
                return PortalLabel.SOUND_MODE_MEETING.name();
            case Auto:
                return PortalLabel.SOUND_MODE_TOUCHVIEW_AUTO.name();
            case Game:
                return PortalLabel.SOUND_MODE_TOUCHVIEW_GAME.name();
            case News:
                return PortalLabel.SOUND_MODE_TOUCHVIEW_NEWS.name();
            case Night:
                return PortalLabel.SOUND_MODE_TOUCHVIEW_NIGHT.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static String inputSourceName(InputSource inputSource) {
        Checks.checkParameter(inputSource, "source");
        switch (inputSource) {
            case Hdmi:
                return PortalLabel.INPUT_SOURCE_HDMI.name();
            case Hdmi1:
                return PortalLabel.INPUT_SOURCE_HDMI1.name();
            case Hdmi2:
                return PortalLabel.INPUT_SOURCE_HDMI2.name();
            case Hdmi3:
                return PortalLabel.INPUT_SOURCE_HDMI3.name();
            case Hdmi4:
                return PortalLabel.INPUT_SOURCE_HDMI4.name();
            case Dp:
                return PortalLabel.INPUT_SOURCE_DP.name();
            case Pc:
                return PortalLabel.INPUT_SOURCE_PC.name();
            case Dvd:
                return PortalLabel.INPUT_SOURCE_DVD.name();
            case AndroidSlot:
                return PortalLabel.INPUT_SOURCE_ANDROID_SLOT.name();
            case Vga1:
                return PortalLabel.INPUT_SOURCE_VGA1.name();
            case Vga2:
                return PortalLabel.INPUT_SOURCE_VGA2.name();
            case Ypbpr:
                return PortalLabel.INPUT_SOURCE_YPBPR.name();
            case Av:
                return PortalLabel.INPUT_SOURCE_AV.name();
            case Atv:
                return PortalLabel.INPUT_SOURCE_ATV.name();
            case Dtv:
                return PortalLabel.INPUT_SOURCE_DTV.name();
            case Android:
                return PortalLabel.INPUT_SOURCE_ANDROID.name();
            case Record:
                return PortalLabel.INPUT_SOURCE_RECORD.name();
            case TypeC1:
                return PortalLabel.INPUT_SOURCE_TYPEC1.name();
            case TypeC2:
                return PortalLabel.INPUT_SOURCE_TYPEC2.name();
            case Usb:
                return PortalLabel.INPUT_SOURCE_USB.name();
            case None:
                return PortalLabel.INPUT_SOURCE_NONE.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static InputSource parseInputSource(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case INPUT_SOURCE_HDMI:
                return InputSource.Hdmi;
            case INPUT_SOURCE_HDMI1:
                return InputSource.Hdmi1;
            case INPUT_SOURCE_HDMI2:
                return InputSource.Hdmi2;
            case INPUT_SOURCE_HDMI3:
                return InputSource.Hdmi3;
            case INPUT_SOURCE_HDMI4:
                return InputSource.Hdmi4;
            case INPUT_SOURCE_DP:
                return InputSource.Dp;
            case INPUT_SOURCE_PC:
                return InputSource.Pc;
            case INPUT_SOURCE_DVD:
                return InputSource.Dvd;
            case INPUT_SOURCE_ANDROID_SLOT:
                return InputSource.AndroidSlot;
            case INPUT_SOURCE_VGA1:
                return InputSource.Vga1;
            case INPUT_SOURCE_VGA2:
                return InputSource.Vga2;
            case INPUT_SOURCE_YPBPR:
                return InputSource.Ypbpr;
            case INPUT_SOURCE_AV:
                return InputSource.Av;
            case INPUT_SOURCE_ATV:
                return InputSource.Atv;
            case INPUT_SOURCE_DTV:
                return InputSource.Dtv;
            case INPUT_SOURCE_ANDROID:
                return InputSource.Android;
            case INPUT_SOURCE_RECORD:
                return InputSource.Record;
            case INPUT_SOURCE_TYPEC1:
                return InputSource.TypeC1;
            case INPUT_SOURCE_TYPEC2:
                return InputSource.TypeC2;
            case INPUT_SOURCE_USB:
                return InputSource.Usb;
            case INPUT_SOURCE_NONE:
                return InputSource.None;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String resolutionName(Resolution resolution) {
        Checks.checkParameter(resolution, "hdmiOutRes");
        switch (resolution) {
            case Res2k:
                return PortalLabel.RESOLUTION_2K.name();
            case Res4k:
                return PortalLabel.RESOLUTION_4K.name();
            case Automatic:
                return PortalLabel.RESOLUTION_AUTOMATIC.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static Resolution parseResolution(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case RESOLUTION_2K:
                return Resolution.Res2k;
            case RESOLUTION_4K:
                return Resolution.Res4k;
            case RESOLUTION_AUTOMATIC:
                return Resolution.Automatic;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String colorTemperatureName(ColorTemperature colorTemperature) {
        Checks.checkParameter(colorTemperature, "colorTemperature");
        switch (colorTemperature) {
            case Standard:
                return PortalLabel.COLOR_TEMPERATURE_STANDARD.name();
            case Warm:
                return PortalLabel.COLOR_TEMPERATURE_WARM.name();
            case Cold:
                return PortalLabel.COLOR_TEMPERATURE_COOL.name();
            case Nature:
                return PortalLabel.COLOR_TEMPERATURE_NATURE.name();
            case UserDefined:
                return PortalLabel.COLOR_TEMPERATURE_USER.name();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static ColorTemperature parseColorTemperature(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case COLOR_TEMPERATURE_STANDARD:
                return ColorTemperature.Standard;
            case COLOR_TEMPERATURE_WARM:
                return ColorTemperature.Warm;
            case COLOR_TEMPERATURE_COOL:
                return ColorTemperature.Cold;
            case COLOR_TEMPERATURE_NATURE:
                return ColorTemperature.Nature;
            case COLOR_TEMPERATURE_USER:
                return ColorTemperature.UserDefined;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String updatePolicyName(UpdatePolicy updatePolicy) {
        Checks.checkParameter(updatePolicy, "updatePolicy");
        switch (updatePolicy) {
            case Automatic:
                String automaticAlias = PortalLabel.UPDATE_POLICY_AUTOMATIC.aliases[0];
                Checks.checkExpression((Object) automaticAlias, "PortalLabel.UPDATE_POLICY_AUTOMATIC.aliases[0]");
                return automaticAlias;
            case Windowed:
                String windowedAlias = PortalLabel.UPDATE_POLICY_WINDOWED.aliases[0];
                Checks.checkExpression((Object) windowedAlias, "PortalLabel.UPDATE_POLICY_WINDOWED.aliases[0]");
                return windowedAlias;
            case Postponed:
                String postponedAlias = PortalLabel.UPDATE_POLICY_POSTPONED.aliases[0];
                Checks.checkExpression((Object) postponedAlias, "PortalLabel.UPDATE_POLICY_POSTPONED.aliases[0]");
                return postponedAlias;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static UpdatePolicy parseUpdatePolicy(String label) {
        Checks.checkParameter(label, "label");
        PortalLabel portalLabel = PortalLabel.fromLabel(label);
        if (portalLabel == null) {
            throw new UnknownLabelException();
        }
        switch (portalLabel) {
            case UPDATE_POLICY_AUTOMATIC:
                return UpdatePolicy.Automatic;
            case UPDATE_POLICY_WINDOWED:
                return UpdatePolicy.Windowed;
            case UPDATE_POLICY_POSTPONED:
                return UpdatePolicy.Postponed;
            default:
                throw new UnknownLabelException();
        }
    }

    public static String pcModuleStatusName(PcModuleStatus pcModuleStatus) {
        if (pcModuleStatus == PcModuleStatus.Off) {
            return PortalLabel.PCMODULE_STATUS_OFF.name();
        }
        // null and every status other than On count as no PC
        if (pcModuleStatus != PcModuleStatus.On) {
            return PortalLabel.PCMODULE_STATUS_NO_PC.name();
        }
        return PortalLabel.PCMODULE_STATUS_ON.name();
    }
}
