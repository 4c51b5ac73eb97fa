/*
 * Converts display-setting enums and strings to integer codes or string keys, and some of them
 * back again. Each method that takes an object first rejects null through Intrinsics and then
 * switches on the value. Most reverse mappings fall back to a default for an unknown code instead
 * of throwing; the minutes and index pair throws IllegalStateException for any unlisted value.
 * Several mappings are lossy, so a round trip does not always return the starting value.
 */
package o;

import app.SettingItem;
import common.InputSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsConverter {
    /**
     * The conversion methods are static and need no instance.
     */
    public static final SettingsConverter INSTANCE = new SettingsConverter();

    private SettingsConverter() {
    }

    /**
     * Automatic gives 2, the same code as Res2k, so converting it there and back yields Res2k.
     */
    public static int resolutionToInt(Resolution hdmiOutResolution) {
        Intrinsics.checkParameterIsNotNull(hdmiOutResolution, "hdmiOutResolution");
        switch (hdmiOutResolution) {
            case Res2k:
                return 2;
            case Res4k:
                return 4;
            case Automatic:
                return 2;
            default:
                // This branch is reached only by a Resolution constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every code other than 2 yields Res4k; for example, 0 gives Res4k.
     */
    public static Resolution intToResolution(int hdmiOutResolution) {
        switch (hdmiOutResolution) {
            case 2:
                return Resolution.Res2k;
            case 4:
                return Resolution.Res4k;
            default:
                return Resolution.Res4k;
        }
    }

    /**
     * Codes run from 100 to 112. Vga1 and Vga2 share 100, and the eight sources from Dvd to None
     * share 112, so converting back yields Vga1 or Android for those.
     */
    public static int inputSourceToInt(InputSource source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        switch (source) {
            case Hdmi:
                return 105;
            case Hdmi1:
                return 106;
            case Hdmi2:
                return 107;
            case Hdmi3:
                return 108;
            case Hdmi4:
                return 109;
            case Vga1:
            case Vga2:
                return 100;
            case Atv:
                return 101;
            case Av:
                return 102;
            case Ypbpr:
                return 103;
            case Pc:
                return 104;
            case Dtv:
                return 110;
            case Dp:
                return 111;
            case Dvd:
            case AndroidSlot:
            case Android:
            case Record:
            case TypeC1:
            case TypeC2:
            case Usb:
            case None:
                return 112;
            default:
                // This branch is reached only by an InputSource constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unknown codes also give Android; for example, 0 gives Android, the same result as 112.
     */
    public static InputSource intToInputSource(int source) {
        switch (source) {
            case 100:
                return InputSource.Vga1;
            case 101:
                return InputSource.Atv;
            case 102:
                return InputSource.Av;
            case 103:
                return InputSource.Ypbpr;
            case 104:
                return InputSource.Pc;
            case 105:
                return InputSource.Hdmi;
            case 106:
                return InputSource.Hdmi1;
            case 107:
                return InputSource.Hdmi2;
            case 108:
                return InputSource.Hdmi3;
            case 109:
                return InputSource.Hdmi4;
            case 110:
                return InputSource.Dtv;
            case 111:
                return InputSource.Dp;
            case 112:
                return InputSource.Android;
            default:
                return InputSource.Android;
        }
    }

    public static ColorTemperature toColorTemperature(String colorTemperature) {
        // The input "Cold" maps to ColorTemperature.Nature. Any unmatched string, including one
        // whose hash matches but which fails equals, ends at the Standard default.
        Intrinsics.checkParameterIsNotNull(colorTemperature, "colorTemperature");
        // Switch on the string's hash, each match confirmed by equals
        switch (colorTemperature.hashCode()) {
            case 2106116:
                if (colorTemperature.equals("Cold")) {
                    return ColorTemperature.Nature;
                }
                break;
            case 2688677:
                if (colorTemperature.equals("Warm")) {
                    return ColorTemperature.Warm;
                }
                break;
            case 1377272541:
                if (colorTemperature.equals("Standard")) {
                    return ColorTemperature.Standard;
                }
                break;
        }
        return ColorTemperature.Standard;
    }

    /**
     * Only Ratio_4_3 gives 1; every other ratio gives 0.
     */
    public static int aspectRatioToInt(AspectRatio aspectRatio) {
        Intrinsics.checkParameterIsNotNull(aspectRatio, "aspectRatio");
        switch (aspectRatio) {
            case Ratio_4_3:
                return 1;
            default:
                return 0;
        }
    }

    public static AspectRatio stringToAspectRatio(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The result is Ratio_4_3 only for exactly "4:3". "16:9" and any other string, such as
        // "21:9", give Ratio_16_9.
        return (Intrinsics.areEqual(value, "16:9") || !Intrinsics.areEqual(value, "4:3"))
            ? AspectRatio.Ratio_16_9
            : AspectRatio.Ratio_4_3;
    }

    /**
     * Custom and any unlisted mode take the default 4, which intToSoundMode turns back into
     * Custom.
     */
    public static int soundModeToInt(SoundMode soundMode) {
        Intrinsics.checkParameterIsNotNull(soundMode, "soundMode");
        switch (soundMode) {
            case Movie:
                return 2;
            case Music:
                return 1;
            case Sport:
                return 3;
            case Standard:
                return 0;
            default:
                return 4;
        }
    }

    /**
     * Codes outside 0 to 4 also give Custom; for example, 9 gives Custom.
     */
    public static SoundMode intToSoundMode(int soundMode) {
        switch (soundMode) {
            case 0:
                return SoundMode.Standard;
            case 1:
                return SoundMode.Music;
            case 2:
                return SoundMode.Movie;
            case 3:
                return SoundMode.Sport;
            case 4:
                return SoundMode.Custom;
            default:
                return SoundMode.Custom;
        }
    }

    /**
     * Lightness and Dynamic both give 0, so the two cannot be told apart after conversion. This
     * method never produces 4 or 5.
     */
    public static int pictureModeToInt(PictureMode pictureMode) {
        Intrinsics.checkParameterIsNotNull(pictureMode, "pictureMode");
        switch (pictureMode) {
            case Soft:
                return 2;
            case Standard:
                return 1;
            case Pc:
                return 6;
            case EyePro:
                return 7;
            case User:
                return 3;
            case Lightness:
                return 0;
            case Dynamic:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the string key for each listed setting item; any unlisted item throws
     * IllegalStateException.
     */
    public static String settingTypeToString(SettingItem setting) {
        Intrinsics.checkParameterIsNotNull(setting, "setting");
        switch (setting) {
            case Video:
                return "menu_settings";
            case LanguageAndKeyboard:
                return "language";
            case Apps:
                return "apps";
            case Update:
                return "checkupdate";
            case AutoCheckUpdate:
                return "auto_checkupdate";
            case PowerOnTime:
                return "boot_time";
            case PowerOffTime:
                return "off_time";
            case WakeOnLan:
                return "wake_onlan";
            case RemoteLock:
                return "ir_lock";
            case TouchLock:
                return "touch_lock";
            case KeypadLock:
                return "panel_lock";
            case ChangeScreenPassword:
                return "change_screen_password";
            case BootLockScreen:
                return "boot_lock_screen";
            case FactorySettings:
                return "restore_factory";
            case Source:
                return "source_settings";
            case Network:
                return "network";
            case WiFi:
                return "wifi";
            case Ethernet:
                return "ethernet";
            case HotSpot:
                return "hotspot";
            case Control:
                return "control";
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Indexes 0 to 3 give 0, 5, 15 and 30 minutes, and indexFromMinutes is the exact inverse. For
     * example, index 2 gives 15 and 15 gives 2, and any other input throws IllegalStateException.
     */
    public static int minutesFromIndex(int index) {
        switch (index) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 15;
            case 3:
                return 30;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Accepts only the four values minutesFromIndex can return; any other value, such as 10,
     * throws IllegalStateException.
     */
    public static int indexFromMinutes(int minutes) {
        switch (minutes) {
            case 0:
                return 0;
            case 5:
                return 1;
            case 15:
                return 2;
            case 30:
                return 3;
            default:
                throw new IllegalStateException();
        }
    }
}
