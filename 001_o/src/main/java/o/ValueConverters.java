/*
 * Static conversions between device-setting enums and the strings or integer codes used to store
 * or exchange them. Most decoders fall back to a default on unknown input, while several encoders
 * and intToHdmiOutRes throw instead. Several mappings are lossy: more than one enum value shares a
 * string or code and decodes back to one representative. The sound-mode pair also reads the
 * supported list from the application component's device info, so that component must be
 * available.
 */
package o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import common.InputSource;
import kotlin.NoWhenBranchMatchedException;

public final class ValueConverters {
    public static final ValueConverters INSTANCE = new ValueConverters();

    private ValueConverters() {
    }

    /**
     * Groups inputs by connector: both TypeC ports give TYPEC, Pc gives OPS, Vga1, Vga2 and Ypbpr
     * give VGA, Hdmi3 and Hdmi4 share HDMI with Hdmi, and the remaining listed sources give
     * ANDROID. A null source throws NullPointerException at the switch.
     */
    public static String inputSourceToString(InputSource source) {
        String str;
        switch (source) {
            case TypeC1:
            case TypeC2:
                str = "TYPEC";
                break;
            case Pc:
                str = "OPS";
                break;
            case Vga1:
            case Vga2:
            case Ypbpr:
                str = "VGA";
                break;
            case Hdmi:
                str = "HDMI";
                break;
            case Hdmi1:
                str = "HDMI1";
                break;
            case Hdmi2:
                str = "HDMI2";
                break;
            case Hdmi3:
            case Hdmi4:
                str = "HDMI";
                break;
            case Dvd:
            case AndroidSlot:
            case Av:
            case Atv:
            case Dtv:
            case Android:
            case Record:
            case Usb:
            case None:
                str = "ANDROID";
                break;
            case Dp:
                str = "DP";
                break;
            default:
                // Reached only by an enum constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Reverses inputSourceToString but each group decodes to one member, so Vga2 sent as VGA comes
     * back as Vga1 and Hdmi4 as Hdmi. Matching is case-sensitive, unknown strings give Android,
     * and a null value throws NullPointerException.
     */
    public static InputSource stringToInputSource(String value) {
        // The hash only selects a candidate case and equals confirms it; a different string with a
        // colliding hash breaks out and ends as Android.
        switch (value.hashCode()) {
            case 2188:
                if (value.equals("DP")) {
                    return InputSource.Dp;
                }
                break;
            case 78482:
                if (value.equals("OPS")) {
                    return InputSource.Pc;
                }
                break;
            case 84912:
                if (value.equals("VGA")) {
                    return InputSource.Vga1;
                }
                break;
            case 2212760:
                if (value.equals("HDMI")) {
                    return InputSource.Hdmi;
                }
                break;
            case 68595609:
                if (value.equals("HDMI1")) {
                    return InputSource.Hdmi1;
                }
                break;
            case 68595610:
                if (value.equals("HDMI2")) {
                    return InputSource.Hdmi2;
                }
                break;
            case 80306249:
                if (value.equals("TYPEC")) {
                    return InputSource.TypeC1;
                }
                break;
        }
        return InputSource.Android;
    }

    /**
     * Codes 0 to 3 map in order to Cold, Standard, Warm and UserDefined; any other code, such as
     * -1 or 7, gives Standard.
     */
    public static ColorTemperature intToColorTemperature(int value) {
        switch (value) {
            case 0:
                return ColorTemperature.Cold;
            case 1:
                return ColorTemperature.Standard;
            case 2:
                return ColorTemperature.Warm;
            case 3:
                return ColorTemperature.UserDefined;
            default:
                return ColorTemperature.Standard;
        }
    }

    /**
     * Exact inverse of intToColorTemperature for the four listed values.
     */
    public static int colorTemperatureToInt(ColorTemperature colorTemperature) {
        switch (colorTemperature) {
            case Cold:
                return 0;
            case Standard:
                return 1;
            case Warm:
                return 2;
            case UserDefined:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Codes are 7, 8 and 10; 9 is never produced.
     */
    public static int aspectRatioToInt(AspectRatio aspectRatio) {
        switch (aspectRatio) {
            case Ratio_P2P:
                return 7;
            case Ratio_4_3:
                return 8;
            case Ratio_16_9:
                return 10;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 7 and 8 give P2P and 4:3; 9, 10 and every other code give 16:9, so 0 also yields Ratio_16_9.
     */
    public static AspectRatio intToAspectRatio(int value) {
        switch (value) {
            case 7:
                return AspectRatio.Ratio_P2P;
            case 8:
                return AspectRatio.Ratio_4_3;
            case 9:
            default:
                return AspectRatio.Ratio_16_9;
            case 10:
                return AspectRatio.Ratio_16_9;
        }
    }

    /**
     * User is 0 and Standard is 1; a mode with no case also encodes as 0.
     */
    public static int pictureModeToInt(PictureMode pictureMode) {
        switch (pictureMode) {
            case User:
                return 0;
            case Standard:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Unknown codes decode to Standard, while an unlisted mode encodes as 0 and so decodes back as
     * User.
     */
    public static PictureMode intToPictureMode(int value) {
        switch (value) {
            case 0:
                return PictureMode.User;
            case 1:
                return PictureMode.Standard;
            default:
                return PictureMode.Standard;
        }
    }

    public static int otaUpdateModeToInt(OtaUpdateMode otaUpdateMode) {
        switch (otaUpdateMode) {
            case Automatic:
                return 0;
            case WindowedTime:
                return 1;
            case Postponed:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each setting to its external key, several renamed, for example PowerOnTime to Boot,
     * KeypadLock to PanelLock and Ethernet to Wired; an unlisted setting throws
     * IllegalStateException.
     */
    public static String systemSettingToString(app.SettingItem systemSetting) {
        String str;
        switch (systemSetting) {
            case PowerOnTime:
                str = "Boot";
                break;
            case PowerOffTime:
                str = "Shutdown";
                break;
            case WakeOnLan:
                str = "WOL";
                break;
            case RemoteLock:
                str = "RemoteLock";
                break;
            case KeypadLock:
                str = "PanelLock";
                break;
            case WallpaperSlideshow:
                str = "DynamicWallpaper";
                break;
            case FactorySettings:
                str = "Restore";
                break;
            case WiFi:
                str = "WiFi";
                break;
            case Ethernet:
                str = "Wired";
                break;
            case HotSpot:
                str = "HotSpot";
                break;
            case Bluetooth:
                str = "BlueTooth";
                break;
            case AudioInput:
                str = "AudioInput";
                break;
            case AudioOutput:
                str = "AudioOutput";
                break;
            case UsbCamera:
                str = "UsbCamera";
                break;
            case LanguageAndKeyboard:
                str = "LanguageAndKeyboard";
                break;
            case Security:
                str = "Security";
                break;
            case Apps:
                str = "Apps";
                break;
            case Other:
                str = "Other";
                break;
            case Source:
                str = "Source";
                break;
            case AutoSourceSwitch:
                str = "AutoSwitch";
                break;
            case SourceRenaming:
                str = "SourceRename";
                break;
            case BootSource:
                str = "BootSource";
                break;
            case SourceLock:
                str = "SourceLock";
                break;
            case NoSignalAutoShutdown:
                str = "NoSignalAutoShutdown";
                break;
            default:
                throw new IllegalStateException();
        }
        return str;
    }

    /**
     * Res4k is 1, Res2k 2 and Automatic 3; intToHdmiOutRes reverses this exactly.
     */
    public static int hdmiOutResToInt(Resolution hdmiOutRes) {
        switch (hdmiOutRes) {
            case Res4k:
                return 1;
            case Res2k:
                return 2;
            case Automatic:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the other decoders, an unknown code such as 0 throws IllegalStateException instead of
     * falling back.
     */
    public static Resolution intToHdmiOutRes(int value) {
        switch (value) {
            case 1:
                return Resolution.Res4k;
            case 2:
                return Resolution.Res2k;
            case 3:
                return Resolution.Automatic;
            default:
                throw new IllegalStateException();
        }
    }

    // Falls back to Off when the name matches no mode or the mode is not supported by the device.
    public static SoundMode stringToSoundMode(String soundModeName) {
        // When the device info reports no sound modes, FallbackList.value serves as the supported
        // list.
        List supportedModes = (List) AgentApplication.getComponent().getDeviceInfo().soundModes;
        if (supportedModes == null) {
            supportedModes = (List) FallbackList.value;
        }
        SoundMode soundMode;
        try {
            soundMode = null;
            // Compares against each constant's name ignoring case; names are never null, so a null
            // argument matches nothing and ends as Off.
            for (SoundMode mode : SoundMode.values()) {
                String name = mode.name();
                if (name == null ? soundModeName == null : name.equalsIgnoreCase(soundModeName)) {
                    soundMode = mode;
                    break;
                }
            }
            if (soundMode == null) {
                // Caught just below, so a name with no matching constant returns Off instead of
                // propagating.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        } catch (NoSuchElementException e) {
            return SoundMode.Off;
        }
        // A name that matches a constant the device does not support also gives Off.
        if (supportedModes.contains(soundMode)) {
            return soundMode;
        }
        return SoundMode.Off;
    }

    /**
     * Unsupported modes become Off before encoding with toString; stringToSoundMode matches
     * against name(), so the pair round-trips only when toString returns the name.
     */
    public static String soundModeToString(SoundMode soundMode) {
        List supportedModes = (List) AgentApplication.getComponent().getDeviceInfo().soundModes;
        if (supportedModes == null) {
            supportedModes = (List) FallbackList.value;
        }
        if (!supportedModes.contains(soundMode)) {
            soundMode = SoundMode.Off;
        }
        return soundMode.toString();
    }

    // Maps 10, 60, 120 and 240 to their index; any other value gives -1.
    public static int valueToIndex(Integer value) {
        // Pairs run key then value, and the map is rebuilt from them on every call.
        getReleaseVersion[] pairs = new getReleaseVersion[] {
                new getReleaseVersion<>(10, 0), new getReleaseVersion<>(60, 1),
                new getReleaseVersion<>(120, 2), new getReleaseVersion<>(240, 3)};
        Map map = new HashMap<>(NetRemoteEvent.MediaBrowserCompat$CustomActionResultReceiver(4));
        NetRemoteEvent.RemoteActionCompatParcelizer(map, pairs);
        // A null value or any unlisted number misses the map; for example 30 gives -1.
        Integer num = (Integer) map.get(value);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    // Maps an index 0..3 to 10, 60, 120 or 240; any other index gives -1.
    public static int indexToValue(Integer value) {
        getReleaseVersion[] pairs = new getReleaseVersion[] {
                new getReleaseVersion<>(0, 10), new getReleaseVersion<>(1, 60),
                new getReleaseVersion<>(2, 120), new getReleaseVersion<>(3, 240)};
        Map map = new HashMap<>(NetRemoteEvent.MediaBrowserCompat$CustomActionResultReceiver(4));
        NetRemoteEvent.RemoteActionCompatParcelizer(map, pairs);
        // Index 2 traces to 120; 4, -1 or null miss and give -1.
        Integer num = (Integer) map.get(value);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }
}
