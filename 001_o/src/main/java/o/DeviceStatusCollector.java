/*
 * Takes a one-time snapshot of device state in its constructor. It reads the SDK helper singletons
 * (system info, module, source, configure, audio, device, network, picture, touch), wraps each
 * value in a string, boolean, integer, source or list resolver inside a named DeviceProperty, and
 * registers it through addProperty. Option sets are built by the static build helpers as lists of
 * names and placed ahead of the property holding the current choice. Each current value is named
 * through the same mapper type and field as its option list, so the two can be compared. All SDK
 * reads happen during construction, so a new instance is needed to see later changes.
 */
package o;

import com.renvivex.sdk.SDKAudioHelper;
import com.renvivex.sdk.SDKConfigureHelper;
import com.renvivex.sdk.SDKDeviceHelper;
import com.renvivex.sdk.SDKModuleHelper;
import com.renvivex.sdk.SDKNetworkHelper;
import com.renvivex.sdk.SDKPictureHelper;
import com.renvivex.sdk.SDKSourceHelper;
import com.renvivex.sdk.SDKSystemInfoHelper;
import com.renvivex.sdk.SDKTouchHelper;
import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.model.SDKToolbarType;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the device's current state from the Renvivex SDK as named properties.
 */
public final class DeviceStatusCollector extends ExclusionListBase {
    /**
     * Every SDK value is evaluated before its resolver is built, so an exception from any SDK call
     * propagates out of the constructor and no collector is returned.
     */
    public DeviceStatusCollector() {
        addProperty(new DeviceProperty("SDKServiceVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getOpenSDKServiceVersion())));
        addProperty(new DeviceProperty("ProductVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getProductVersion())));
        addProperty(new DeviceProperty("PanelVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getPanelVersion())));
        addProperty(new DeviceProperty("ReleaseVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getReleaseVersion())));
        addProperty(new DeviceProperty("MainCodeVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getMainCodeVersion())));
        addProperty(new DeviceProperty("McuVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getMcuVersion())));
        addProperty(new DeviceProperty("TouchVersion", new StringValueResourceResolver(SDKSystemInfoHelper.I.getTouchVersion())));
        addProperty(new DeviceProperty("HDCP1", new StringValueResourceResolver(SDKSystemInfoHelper.I.getHDCP1())));
        addProperty(new DeviceProperty("HDCP2", new StringValueResourceResolver(SDKSystemInfoHelper.I.getHDCP2())));
        addProperty(new DeviceProperty("BoardType", new StringValueResourceResolver(SDKSystemInfoHelper.I.getBoardType())));
        addProperty(new DeviceProperty("isMultiPointsWriting", new BooleanValueResourceResolver(SDKSystemInfoHelper.I.isMultiPointsWriting())));
        addProperty(new DeviceProperty("hasPcModule", new BooleanValueResourceResolver(SDKModuleHelper.I.hasPcModule())));
        SDKPCStatus pcStatus = SDKModuleHelper.I.getPCStatus();
        String str;
        // Maps each of the five known PC statuses to its own constant name; any other status
        // leaves str null, and pcStatus is then reported as a null string value.
        switch (pcStatus) {
            case OFF:
                str = "OFF";
                break;
            case SLEEP:
                str = "SLEEP";
                break;
            case HIBERNATE:
                str = "HIBERNATE";
                break;
            case ON:
                str = "ON";
                break;
            case NO_PC:
                str = "NO_PC";
                break;
            default:
                str = null;
                break;
        }
        addProperty(new DeviceProperty("pcStatus", new StringValueResourceResolver(str)));
        // An empty source list yields an empty inputVideoSources list; each entry pairs the mapped
        // input type name with the SDK's originName for that same source.
        List<SDKSourceModel> availableSourceModelList = SDKSourceHelper.I.getAvailableSourceModelList();
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (SDKSourceModel sDKSourceModel : availableSourceModelList) {
            arrayList.add(new SourceValueResourceResolver(InputSourceMapper.map(sDKSourceModel.sourceItem).type.name(), sDKSourceModel.originName));
        }
        addProperty(new DeviceProperty("inputVideoSources", new ListValueResourceResolver(arrayList)));
        // The current source goes through the same InputSourceMapper.map(...).type.name() path as
        // the list entries, so it is named the same way as the entries' type names.
        addProperty(new DeviceProperty("currentInputVideoSource", new StringValueResourceResolver(InputSourceMapper.map(SDKSourceHelper.I.getCurrentSource()).type.name())));
        addProperty(new DeviceProperty("isAutoUpgradeEnabled", new BooleanValueResourceResolver(SDKConfigureHelper.I.isAutoUpgradeEnable())));
        addProperty(new DeviceProperty("volume", new IntegerValueResourceResolver(SDKAudioHelper.I.getVolume())));
        addProperty(new DeviceProperty("isMuted", new BooleanValueResourceResolver(SDKAudioHelper.I.isMuteEnabled())));
        // soundModes lists the options; currentSoundMode right after names the active one by the
        // same code field.
        addProperty(buildSoundModes());
        addProperty(new DeviceProperty("currentSoundMode", new StringValueResourceResolver(SoundModeHelper.getCurrent().code.name())));
        addProperty(new DeviceProperty("balance", new IntegerValueResourceResolver(SDKAudioHelper.I.getBalance())));
        addProperty(new DeviceProperty("bass", new IntegerValueResourceResolver(SDKAudioHelper.I.getBass())));
        addProperty(new DeviceProperty("treble", new IntegerValueResourceResolver(SDKAudioHelper.I.getTreble())));
        addProperty(buildToolbarTypes());
        addProperty(new DeviceProperty("currentToolbarType", new StringValueResourceResolver(SDKConfigureHelper.I.getToolbarType().name())));
        addProperty(new DeviceProperty("isScreenOn", new BooleanValueResourceResolver(SDKDeviceHelper.I.isScreenOn())));
        addProperty(new DeviceProperty("hasWifiModule", new BooleanValueResourceResolver(SDKDeviceHelper.I.hasWifiModule())));
        addProperty(buildPowerFailureActions());
        addProperty(new DeviceProperty("currentPowerFailureAction", new StringValueResourceResolver(SDKDeviceHelper.I.getPowerState().name())));
        addProperty(new DeviceProperty("currentLuxSensorValue", new IntegerValueResourceResolver(SDKDeviceHelper.I.getCurrentLuxSensorValue())));
        addProperty(new DeviceProperty("isCableNetworkConnected", new BooleanValueResourceResolver(SDKNetworkHelper.I.isCableNetworkConnected())));
        addProperty(new DeviceProperty("backlight", new IntegerValueResourceResolver(SDKPictureHelper.I.getBackLight())));
        addProperty(buildPictureModes());
        // Non-user SDK modes map straight to a PictureMode; only PICTURE_USER takes the
        // value-matching path below.
        ISDKPictureHelper.SDKPictureMode sdkPictureMode = SDKPictureHelper.I.getPictureMode();
        PictureMode pictureMode;
        if (sdkPictureMode != ISDKPictureHelper.SDKPictureMode.PICTURE_USER) {
            pictureMode = PictureMode.fromSdkMode(sdkPictureMode);
        } else {
            // In user mode the mode is derived from the current picture values
            pictureMode = PictureMode.fromValues(SDKPictureHelper.I.getBrightness(), SDKPictureHelper.I.getContrast(),
                    SDKPictureHelper.I.getHue(), SDKPictureHelper.I.getSharpness());
            // fromValues returns null when the four readings match no known mode; falling back to
            // User keeps this branch from passing null into pictureMode.key below, which would
            // throw NullPointerException.
            if (pictureMode == null) {
                pictureMode = PictureMode.User;
            }
        }
        addProperty(new DeviceProperty("currentPictureMode", new StringValueResourceResolver(pictureMode.key.name())));
        // These four readings are taken again here, separately from the ones passed to fromValues
        // above.
        addProperty(new DeviceProperty("brightness", new IntegerValueResourceResolver(SDKPictureHelper.I.getBrightness())));
        addProperty(new DeviceProperty("sharpness", new IntegerValueResourceResolver(SDKPictureHelper.I.getSharpness())));
        addProperty(new DeviceProperty("contrast", new IntegerValueResourceResolver(SDKPictureHelper.I.getContrast())));
        addProperty(new DeviceProperty("hue", new IntegerValueResourceResolver(SDKPictureHelper.I.getHue())));
        addProperty(buildColorTemperatures());
        // The raw SDK colour temperature is converted with fromSdkValue and reported by code, the
        // same field the colorTemperatures list uses.
        addProperty(new DeviceProperty("currentColorTemperature", new StringValueResourceResolver(ColorTemperature.fromSdkValue(SDKPictureHelper.I.getColorTemp()).code.name())));
        addProperty(new DeviceProperty("isAutoBacklightSupported", new BooleanValueResourceResolver(SDKPictureHelper.I.isAutoLightSupported())));
        addProperty(new DeviceProperty("isAutoBacklightEnabled", new BooleanValueResourceResolver(SDKPictureHelper.I.isAutoLightEnabled())));
        // These three flags concern only the current input source; the aspectRatios list added
        // below still contains every AspectRatio constant regardless of them.
        addProperty(new DeviceProperty("isAspectRatio16x9SupportedInCurrentSource", new BooleanValueResourceResolver(SDKPictureHelper.I.isSolution16x9SupportedInCurrentSource())));
        addProperty(new DeviceProperty("isAspectRatio4x3SupportedInCurrentSource", new BooleanValueResourceResolver(SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource())));
        addProperty(new DeviceProperty("isAspectRatioP2pSupportedInCurrentSource", new BooleanValueResourceResolver(SDKPictureHelper.I.isSolutionP2pSupportedInCurrentSource())));
        addProperty(buildAspectRatios());
        // getSolution is mapped through AspectRatio.fromSdkValue and reported by key, the same
        // field buildAspectRatios uses.
        addProperty(new DeviceProperty("currentAspectRatio", new StringValueResourceResolver(AspectRatio.fromSdkValue(SDKPictureHelper.I.getSolution()).key.name())));
        addProperty(new DeviceProperty("isCurrentSourceStable", new BooleanValueResourceResolver(SDKSourceHelper.I.isCurrentSourceStable())));
        addProperty(new DeviceProperty("isTouchEnabled", new BooleanValueResourceResolver(SDKTouchHelper.I.isTouchEnable())));
        addProperty(new DeviceProperty("isOsdOn", new BooleanValueResourceResolver(SDKTouchHelper.I.isOsdOn())));
    }

    /**
     * Lists every SoundMode constant in declaration order by code name; the list comes from the
     * enum alone, not from anything the device reports.
     */
    private static DeviceProperty buildSoundModes() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (SoundMode soundMode : SoundMode.values()) {
            arrayList.add(new StringValueResourceResolver(soundMode.code.name()));
        }
        return new DeviceProperty("soundModes", new ListValueResourceResolver(arrayList));
    }

    /**
     * Uses the SDK enum's own constant names, matching currentToolbarType, which also calls name()
     * on the SDK value.
     */
    private static DeviceProperty buildToolbarTypes() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (SDKToolbarType sDKToolbarType : SDKToolbarType.values()) {
            arrayList.add(new StringValueResourceResolver(sDKToolbarType.name()));
        }
        return new DeviceProperty("toolbarTypes", new ListValueResourceResolver(arrayList));
    }

    /**
     * The power-failure options are the SDK power states; currentPowerFailureAction reads
     * getPowerState() and names it the same way.
     */
    private static DeviceProperty buildPowerFailureActions() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (ISDKDeviceHelper.SDKPowerState sDKPowerState : ISDKDeviceHelper.SDKPowerState.values()) {
            arrayList.add(new StringValueResourceResolver(sDKPowerState.name()));
        }
        return new DeviceProperty("powerFailureActions", new ListValueResourceResolver(arrayList));
    }

    /**
     * Named by key, the field currentPictureMode reports, so the User fallback chosen in the
     * constructor is one of these names.
     */
    private static DeviceProperty buildPictureModes() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (PictureMode pictureMode : PictureMode.values()) {
            arrayList.add(new StringValueResourceResolver(pictureMode.key.name()));
        }
        return new DeviceProperty("pictureModes", new ListValueResourceResolver(arrayList));
    }

    /**
     * Named by code, like currentColorTemperature, in the enum's declaration order.
     */
    private static DeviceProperty buildColorTemperatures() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (ColorTemperature colorTemperature : ColorTemperature.values()) {
            arrayList.add(new StringValueResourceResolver(colorTemperature.code.name()));
        }
        return new DeviceProperty("colorTemperatures", new ListValueResourceResolver(arrayList));
    }

    /**
     * Named by key; every constant is listed whether or not the current source supports that
     * ratio.
     */
    private static DeviceProperty buildAspectRatios() {
        List<ValueResourceResolver> arrayList = new ArrayList<>();
        for (AspectRatio aspectRatio : AspectRatio.values()) {
            arrayList.add(new StringValueResourceResolver(aspectRatio.key.name()));
        }
        return new DeviceProperty("aspectRatios", new ListValueResourceResolver(arrayList));
    }
}
