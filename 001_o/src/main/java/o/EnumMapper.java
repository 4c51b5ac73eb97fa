/*
 * Converts mode and setting values between the app's own enums and the SDK helper enums for sound
 * mode, picture mode, colour temperature, aspect ratio and input source. Each kind has a static
 * toSdk method and a static toLocal method, and each one checks its argument and then does a
 * single switch. No state is shared and no call order is needed. Several local values share one
 * SDK value, so converting out and back can return a different local value. Apart from the
 * sound-mode mapper, any constant without a case throws Kotlin's NoWhenBranchMatchedException.
 */
package o;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import common.InputSource;
import kotlin.NoWhenBranchMatchedException;

public final class EnumMapper {

    /**
     * Single shared instance; every mapping method is static, so callers can use the class without
     * it. The private constructor keeps this the only instance.
     */
    public static final EnumMapper INSTANCE = new EnumMapper();

    private EnumMapper() { }

    /**
     * Turns an app sound mode into the SDK's amplifier EQ preset; Standard, Movie, Class, Meeting
     * and Custom each get their own preset.
     */
    public static ISDKAudioHelper.SDKSoundMode toSdkSoundMode(SoundMode soundMode) {
        app.Checks.checkParameter(soundMode, "soundMode");
        switch (soundMode) {
            case Standard:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_STANDARD;
            case Movie:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_MOVIE;
            case Class:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CLASSROOM;
            case Meeting:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_MEETING;
            case Custom:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CUSTOM;
            // Music and Sport have no SDK preset of their own, so they share the custom one. Round
            // trip: Music gives AMP_PEQ_CUSTOM, and toLocalSoundMode turns that into Custom, not
            // Music.
            case Music:
            case Sport:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CUSTOM;
            // Unlike the other to-SDK mappers, this one never throws. Any SoundMode without a
            // case above also lands on AMP_PEQ_CUSTOM.
            default:
                return ISDKAudioHelper.SDKSoundMode.AMP_PEQ_CUSTOM;
        }
    }

    /**
     * Inverse of toSdkSoundMode for the five presets listed; it never returns Music or Sport,
     * because they leave as AMP_PEQ_CUSTOM.
     */
    public static SoundMode toLocalSoundMode(ISDKAudioHelper.SDKSoundMode soundMode) {
        app.Checks.checkParameter(soundMode, "soundMode");
        switch (soundMode) {
            case AMP_PEQ_STANDARD:
                return SoundMode.Standard;
            case AMP_PEQ_MOVIE:
                return SoundMode.Movie;
            case AMP_PEQ_CLASSROOM:
                return SoundMode.Class;
            case AMP_PEQ_MEETING:
                return SoundMode.Meeting;
            case AMP_PEQ_CUSTOM:
                return SoundMode.Custom;
            default:
                // Reached by any SDK sound mode not listed above; unlike the forward mapper, there
                // is no fallback here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps the app picture mode to the SDK one; Lightness becomes PICTURE_VIVID and Standard
     * becomes PICTURE_NORMAL, so the names do not match across the two enums.
     */
    public static ISDKPictureHelper.SDKPictureMode toSdkPictureMode(PictureMode pictureMode) {
        app.Checks.checkParameter(pictureMode, "pictureMode");
        switch (pictureMode) {
            case Lightness:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_VIVID;
            case Standard:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_NORMAL;
            case Soft:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_SOFT;
            case User:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_USER;
            // Pc, EyePro and Dynamic all send PICTURE_DYNAMIC to the SDK. Round trip: EyePro gives
            // PICTURE_DYNAMIC, which toLocalPictureMode reads back as Dynamic.
            case Pc:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_DYNAMIC;
            case EyePro:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_DYNAMIC;
            case Dynamic:
                return ISDKPictureHelper.SDKPictureMode.PICTURE_DYNAMIC;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverse picture mapping; since three local modes share PICTURE_DYNAMIC, this always picks
     * Dynamic and never returns Pc or EyePro.
     */
    public static PictureMode toLocalPictureMode(ISDKPictureHelper.SDKPictureMode pictureMode) {
        app.Checks.checkParameter(pictureMode, "pictureMode");
        switch (pictureMode) {
            case PICTURE_NORMAL:
                return PictureMode.Standard;
            case PICTURE_DYNAMIC:
                return PictureMode.Dynamic;
            case PICTURE_VIVID:
                return PictureMode.Lightness;
            case PICTURE_SOFT:
                return PictureMode.Soft;
            case PICTURE_USER:
                return PictureMode.User;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps colour temperature to the SDK; Standard and Nature both become MS_COLOR_TEMP_NATURE,
     * and Cold is sent as the SDK's cool setting.
     */
    public static ISDKPictureHelper.SDKColorTemp toSdkColorTemp(ColorTemperature colorTemperature) {
        app.Checks.checkParameter(colorTemperature, "colorTemperature");
        switch (colorTemperature) {
            case Standard:
                return ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_NATURE;
            case Warm:
                return ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_WARM;
            case Cold:
                return ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_COOL;
            case Nature:
                return ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_NATURE;
            case UserDefined:
                return ISDKPictureHelper.SDKColorTemp.MS_COLOR_TEMP_USER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverse of toSdkColorTemp; MS_COLOR_TEMP_NATURE always comes back as Nature, so a Standard
     * setting read back from the SDK shows as Nature. Never returns Standard.
     */
    public static ColorTemperature toLocalColorTemp(ISDKPictureHelper.SDKColorTemp colorTemperature) {
        app.Checks.checkParameter(colorTemperature, "colorTemperature");
        switch (colorTemperature) {
            case MS_COLOR_TEMP_NATURE:
                return ColorTemperature.Nature;
            case MS_COLOR_TEMP_WARM:
                return ColorTemperature.Warm;
            case MS_COLOR_TEMP_COOL:
                return ColorTemperature.Cold;
            case MS_COLOR_TEMP_USER:
                return ColorTemperature.UserDefined;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * One-to-one aspect ratio mapping over three values, so 16:9, 4:3 and point-to-point survive a
     * round trip unchanged; any other AspectRatio constant throws.
     */
    public static ISDKPictureHelper.SDKSolution toSdkSolution(AspectRatio aspectRatio) {
        app.Checks.checkParameter(aspectRatio, "aspectRatio");
        switch (aspectRatio) {
            case Ratio_16_9:
                return ISDKPictureHelper.SDKSolution.SOLUTION_16_9;
            case Ratio_4_3:
                return ISDKPictureHelper.SDKSolution.SOLUTION_4_3;
            case Ratio_P2P:
                return ISDKPictureHelper.SDKSolution.SOLUTION_P2P;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Exact inverse of toSdkSolution for the same three values; an SDK solution outside them
     * throws.
     */
    public static AspectRatio toLocalAspectRatio(ISDKPictureHelper.SDKSolution aspectRatio) {
        app.Checks.checkParameter(aspectRatio, "aspectRatio");
        switch (aspectRatio) {
            case SOLUTION_16_9:
                return AspectRatio.Ratio_16_9;
            case SOLUTION_4_3:
                return AspectRatio.Ratio_4_3;
            case SOLUTION_P2P:
                return AspectRatio.Ratio_P2P;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps the app input source to the SDK source item; nearly every case is one-to-one, with two
     * exceptions noted below, and None maps to the SDK's NONE.
     */
    public static ISDKSourceHelper.SDKSourceItem toSdkSourceItem(InputSource source) {
        app.Checks.checkParameter(source, "source");
        switch (source) {
            // The generic Hdmi entry is sent as the first HDMI port, the same as Hdmi1.
            case Hdmi:
                return ISDKSourceHelper.SDKSourceItem.HDMI1;
            case Hdmi1:
                return ISDKSourceHelper.SDKSourceItem.HDMI1;
            case Hdmi2:
                return ISDKSourceHelper.SDKSourceItem.HDMI2;
            case Hdmi3:
                return ISDKSourceHelper.SDKSourceItem.HDMI3;
            case Hdmi4:
                return ISDKSourceHelper.SDKSourceItem.HDMI4;
            case Dp:
                return ISDKSourceHelper.SDKSourceItem.DP;
            case Pc:
                return ISDKSourceHelper.SDKSourceItem.PC;
            case Dvd:
                return ISDKSourceHelper.SDKSourceItem.DVD;
            case AndroidSlot:
                return ISDKSourceHelper.SDKSourceItem.ANDROID_SLOT;
            case Vga1:
                return ISDKSourceHelper.SDKSourceItem.VGA1;
            case Vga2:
                return ISDKSourceHelper.SDKSourceItem.VGA2;
            case Ypbpr:
                return ISDKSourceHelper.SDKSourceItem.YPbPr;
            case Av:
                return ISDKSourceHelper.SDKSourceItem.AV;
            case Atv:
                return ISDKSourceHelper.SDKSourceItem.ATV;
            case Dtv:
                return ISDKSourceHelper.SDKSourceItem.DTV;
            case Android:
                return ISDKSourceHelper.SDKSourceItem.ANDROID;
            case Record:
                return ISDKSourceHelper.SDKSourceItem.RECORD;
            case TypeC1:
                return ISDKSourceHelper.SDKSourceItem.TYPE_C1;
            case TypeC2:
                return ISDKSourceHelper.SDKSourceItem.TYPE_C2;
            // Usb has no SDK source item of its own and is sent as ANDROID. Round trip: Usb gives
            // ANDROID, which toLocalSource returns as Android.
            case Usb:
                return ISDKSourceHelper.SDKSourceItem.ANDROID;
            case None:
                return ISDKSourceHelper.SDKSourceItem.NONE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverse source mapping; it never returns Hdmi or Usb, so code that compares a read-back
     * source with those values will not match. HDMI1 always comes back as Hdmi1.
     */
    public static InputSource toLocalSource(ISDKSourceHelper.SDKSourceItem source) {
        app.Checks.checkParameter(source, "source");
        switch (source) {
            case HDMI1:
                return InputSource.Hdmi1;
            case HDMI2:
                return InputSource.Hdmi2;
            case HDMI3:
                return InputSource.Hdmi3;
            case HDMI4:
                return InputSource.Hdmi4;
            case DP:
                return InputSource.Dp;
            case PC:
                return InputSource.Pc;
            case DVD:
                return InputSource.Dvd;
            case ANDROID_SLOT:
                return InputSource.AndroidSlot;
            case VGA1:
                return InputSource.Vga1;
            case VGA2:
                return InputSource.Vga2;
            case YPbPr:
                return InputSource.Ypbpr;
            case AV:
                return InputSource.Av;
            case ATV:
                return InputSource.Atv;
            case DTV:
                return InputSource.Dtv;
            case ANDROID:
                return InputSource.Android;
            case RECORD:
                return InputSource.Record;
            case TYPE_C1:
                return InputSource.TypeC1;
            case TYPE_C2:
                return InputSource.TypeC2;
            case NONE:
                return InputSource.None;
            default:
                // Any SDK source item not covered above, including one the forward mapper never
                // sends, ends here with an exception instead of a default source.
                throw new NoWhenBranchMatchedException();
        }
    }
}
