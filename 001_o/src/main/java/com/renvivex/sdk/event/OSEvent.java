/*
 * Groups the payload types for system-level notifications under one holder, with one static nested
 * class per kind of change, covering audio, source input, picture, power, touch, boot, camera,
 * hotspot, login and tuner progress among others. Each nested class is a plain data carrier with
 * public, mutable fields and no behaviour beyond construction, except ScreenRecordChanged, which
 * also renders itself as text. Most carriers that hold fields hide their no-argument constructor,
 * so outside code must supply the payload. Classes with no fields carry their meaning through
 * their type alone. Receivers tell notifications apart by class, so two types with identical
 * fields are still distinct.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKAmsLoginStatus;
import com.renvivex.sdk.model.SDKBootLogoMode;
import com.renvivex.sdk.model.SDKBootMode;
import com.renvivex.sdk.model.SDKCameraDevice;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKHotspotState;
import com.renvivex.sdk.model.SDKPanelNeighbors;
import com.renvivex.sdk.model.SDKSensor;

/**
 * The private constructor keeps the holder itself from being created, so it serves only as a
 * namespace for the nested types.
 */
public class OSEvent {

    private OSEvent() {
    }

    /**
     * This is a marker with no fields. It carries no level, so the new volume cannot be read from
     * the event itself.
     */
    public static class VolumeChanged {
    }

    public static class MuteChanged {
    }

    public static class AllowSourceAliasChanged {

        /**
         * The constructor is private so that code outside OSEvent cannot build this event without
         * stating whether aliases are allowed. Most of the classes below follow the same pattern.
         */
        private AllowSourceAliasChanged() {
        }

        public AllowSourceAliasChanged(boolean allow) {
            this.isAllow = allow;
        }

        public boolean isAllow;
    }

    public static class VolumeRangeChanged {

        private VolumeRangeChanged() {
        }

        /**
         * Both bounds are stored exactly as passed. Nothing checks that minVo does not exceed
         * maxVo, so a receiver that clamps a level between them, for example between 0 and 100,
         * relies on the sender to pass them in order.
         */
        public VolumeRangeChanged(int minVo, int maxVo) {
            this.minVolume = minVo;
            this.maxVolume = maxVo;
        }

        public int minVolume;
        public int maxVolume;
    }

    public static class MicMuteChanged {
    }

    public static class SourceChanged {

        private SourceChanged() {
        }

        public SourceChanged(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this.sourceItem = sourceItem;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
    }

    /**
     * SourcePlugIn, SourcePlugOut and SourcePlugInSticky all carry a single source item. They are
     * unrelated by inheritance, so a handler typed for one of them does not accept the others.
     */
    public static class SourcePlugIn {

        private SourcePlugIn() {}

        public SourcePlugIn(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this.sourceItem = sourceItem;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
    }

    public static class SourcePlugOut {

        private SourcePlugOut() {}

        public SourcePlugOut(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this.sourceItem = sourceItem;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
    }

    /**
     * This has the same payload as SourcePlugIn but is a separate type, so a handler must
     * subscribe to it explicitly to receive it.
     */
    public static class SourcePlugInSticky {

        private SourcePlugInSticky() {}

        public SourcePlugInSticky(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this.sourceItem = sourceItem;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
    }

    /**
     * Pairs the source with its signal flag. SignalStateChanged further down carries only the
     * flag, with no source attached.
     */
    public static class SourceSignalChanged {

        private SourceSignalChanged() {
        }

        public SourceSignalChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean hasSignal) {
            this.sourceItem = sourceItem;
            this.hasSignal = hasSignal;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean hasSignal;
    }

    public static class SourceStartChange {

        private SourceStartChange() {
        }

        /**
         * The reason is free text that is stored unchecked, so it may be null or empty.
         */
        public SourceStartChange(ISDKSourceHelper.SDKSourceItem sourceItem, String reason) {
            this.sourceItem = sourceItem;
            this.reason = reason;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public String reason;
    }

    public static class SourceVisibleChanged {

        private SourceVisibleChanged() {
        }

        public SourceVisibleChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean visible) {
            this.sourceItem = sourceItem;
            this.visible = visible;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean visible;
    }

    /**
     * This carries a bare plug flag with no source item. Use SourcePlugIn and SourcePlugOut when
     * the specific input matters.
     */
    public static class HdmiPlugInOutChanged {

        private HdmiPlugInOutChanged() {
        }

        public HdmiPlugInOutChanged(boolean isPlugin) {
            this.isPlugin = isPlugin;
        }

        public boolean isPlugin;
    }

    public static class SoundCardNodeChanged {
    }

    public static class AudioOutputStateChanged {

        private AudioOutputStateChanged() {
        }

        public AudioOutputStateChanged(boolean isAudioOutputEnabled) {
            this.isAudioOutputEnabled = isAudioOutputEnabled;
        }

        public boolean isAudioOutputEnabled;
    }

    public static class SetVolumeWhenAudioOutputDisabled {
    }

    public static class PictureModeChanged {

        private PictureModeChanged() {
        }

        public PictureModeChanged(ISDKPictureHelper.SDKPictureMode pictureMode) {
            this.pictureMode = pictureMode;
        }

        public ISDKPictureHelper.SDKPictureMode pictureMode;
    }

    public static class SolutionChange {

        private SolutionChange() {
        }

        public SolutionChange(ISDKPictureHelper.SDKSolution solution) {
            this.solution = solution;
        }

        public ISDKPictureHelper.SDKSolution solution;
    }

    public static class SplicingInitMarginDataChanged {
    }

    public static class FlickerFreeStateChanged {

        private FlickerFreeStateChanged() {
        }

        public FlickerFreeStateChanged(boolean isFlickerFreeEnabled) {
            this.isFlickerFreeEnabled = isFlickerFreeEnabled;
        }

        public boolean isFlickerFreeEnabled;
    }

    public static class HdmiCecDeviceChanged {

        private HdmiCecDeviceChanged() {
        }

        /**
         * The one-argument form fills sourceItem with NONE instead of leaving it null. A receiver
         * detects "no specific source" by comparing against NONE.
         */
        public HdmiCecDeviceChanged(boolean isDeviceOn) {
            this.isDeviceOn = isDeviceOn;
            this.sourceItem = ISDKSourceHelper.SDKSourceItem.NONE;
        }

        public HdmiCecDeviceChanged(ISDKSourceHelper.SDKSourceItem sdkSourceItem, boolean isDeviceOn) {
            this.sourceItem = sdkSourceItem;
            this.isDeviceOn = isDeviceOn;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public boolean isDeviceOn;
    }

    /**
     * This has the same payload shape as SourceChanged but is a distinct type, so handlers of one
     * never see the other.
     */
    public static class SourceChangedImmediately {

        private SourceChangedImmediately() {
        }

        public SourceChangedImmediately(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this.sourceItem = sourceItem;
        }

        public ISDKSourceHelper.SDKSourceItem sourceItem;
    }

    public static class SoundHeadSetHotPlug {

        private SoundHeadSetHotPlug() {
        }

        public SoundHeadSetHotPlug(boolean isPlugin) {
            this.mIsPlugin = isPlugin;
        }

        /**
         * This field uses a prefixed name, unlike isPlugin in HdmiPlugInOutChanged, although both
         * hold a plug-in flag. Readers must use the exact field name.
         */
        public boolean mIsPlugin;
    }

    public static class SoundModeChange {

        private SoundModeChange() {
        }

        public SoundModeChange(ISDKAudioHelper.SDKSoundMode sdkSoundMode) {
            this.mSDKSoundMode = sdkSoundMode;
        }

        public ISDKAudioHelper.SDKSoundMode mSDKSoundMode;
    }

    public static class PowerOn {
    }

    /**
     * VideoRecorderEvent also declares a class named PowerOff. Code that imports both must refer
     * to this one as OSEvent.PowerOff.
     */
    public static class PowerOff {
    }

    public static class NoSignalTimeout {
    }

    public static class NoSignalSleepTimeRemaining {

        /**
         * Package-private rather than private, so other classes in com.renvivex.sdk.event can build
         * this event with time left at 0.
         */
        NoSignalSleepTimeRemaining() {
        }

        /**
         * The time is stored without a range check, so zero or negative values pass through
         * unchanged.
         */
        public NoSignalSleepTimeRemaining(int time) {
            this.time = time;
        }

        // 剩余免信号待机时间
        public int time;
    }

    public static class TouchReset {
    }

    public static class TouchStateChanged {

        private TouchStateChanged() {
        }

        public TouchStateChanged(boolean isTouchEnabled) {
            this.isTouchEnabled = isTouchEnabled;
        }

        public boolean isTouchEnabled;
    }

    public static class TouchWhenKeypadLockEnabled {
    }

    public static class BrightnessChanged {

        private BrightnessChanged() {
        }

        public BrightnessChanged(int brightness) {
            this.brightness = brightness;
        }

        public int brightness;
    }

    public static class ContrastChanged {

        private ContrastChanged() {
        }

        public ContrastChanged(int contrast) {
            this.contrast = contrast;
        }

        public int contrast;
    }

    public static class HueChanged {

        private HueChanged() {
        }

        /**
         * The constructor parameter is named value but lands in the hue field.
         */
        public HueChanged(int value) {
            this.hue = value;
        }

        public int hue;
    }

    public static class ColorTempChanged {

        private ColorTempChanged() {
        }

        public ColorTempChanged(ISDKPictureHelper.SDKColorTemp sdkColorTemp) {
            this.colorTemp = sdkColorTemp;
        }

        public ISDKPictureHelper.SDKColorTemp colorTemp;
    }

    /**
     * This marker carries no backlight level. Brightness, contrast and sharpness changes carry
     * their new value in their own classes.
     */
    public static class BackLightChanged {
    }

    public static class EyeCareStateChanged {

        private EyeCareStateChanged() {
        }

        public EyeCareStateChanged(boolean isEyeCareEnabled) {
            this.isEyeCareEnabled = isEyeCareEnabled;
        }

        public boolean isEyeCareEnabled;
    }

    public static class ScreenStateChanged {

        private ScreenStateChanged() {
        }

        public ScreenStateChanged(boolean isScreenOn) {
            this.isScreenOn = isScreenOn;
        }

        public boolean isScreenOn;
    }

    public static class BackLightHolderChanged {
    }

    public static class SharpChanged {

        private SharpChanged() {
        }

        public SharpChanged(int sharp) {
            this.sharpness = sharp;
        }

        public int sharpness;
    }

    /**
     * The card identifier travels as a String and is kept exactly as passed, with no normalisation
     * or length check.
     */
    public static class NFCSendCardID {

        private NFCSendCardID() {
        }

        public NFCSendCardID(String cardID) {
            this.cardId = cardID;
        }

        public String cardId;
    }

    /**
     * Unlike most classes here, both constructors are public, and neither one sets countTime or
     * isPcOn. Those fields stay 0 and false until the sender assigns them directly, and the
     * no-argument form also leaves origin null.
     */
    public static class PowerDialogShown {
        public PowerDialogShown(String origin) {
            this.origin = origin;
        }

        public PowerDialogShown() {
        }

        public String origin;
        public int countTime;
        public boolean isPcOn;
    }

    public static class FakePowerOffModeChanged {
        private FakePowerOffModeChanged() {
        }

        public FakePowerOffModeChanged(boolean isInFakePowerOffMode) {
            this.isInFakePowerOffMode = isInFakePowerOffMode;
        }

        public boolean isInFakePowerOffMode;
    }

    /**
     * SensorChanged is annotated as deprecated, so the compiler warns wherever it is used.
     */
    @Deprecated
    public static class SensorChanged {

        private SensorChanged() {
        }

        /**
         * This allocates a zero-filled array of valuesLen floats; for example, 3 gives {0, 0, 0}.
         * The caller must then fill the array and set timestamp and sensor, which otherwise stay 0
         * and null. A negative length throws NegativeArraySizeException.
         */
        public SensorChanged(int valuesLen) {
            this.values = new float[valuesLen];
        }

        public long timestamp;
        public SDKSensor sensor;
        public float[] values;
    }

    public static class BootModeChanged {

        private BootModeChanged() {
        }

        public BootModeChanged(SDKBootMode bootMode) {
            this.bootMode = bootMode;
        }

        public SDKBootMode bootMode;
    }

    public static class BootLogoModeChanged {

        private BootLogoModeChanged() {
        }

        public BootLogoModeChanged(SDKBootLogoMode bootLogoMode) {
            this.bootLogoMode = bootLogoMode;
        }

        public SDKBootLogoMode bootLogoMode;
    }

    public static class PanelNeighborsChanged {

        private PanelNeighborsChanged() {
        }

        public PanelNeighborsChanged(SDKPanelNeighbors panelNeighbors) {
            this.panelNeighbors = panelNeighbors;
        }

        public SDKPanelNeighbors panelNeighbors;
    }

    public static class CameraDeviceAttached {

        private CameraDeviceAttached() {
        }

        public CameraDeviceAttached(SDKCameraDevice device) {
            this.cameraDevice = device;
        }

        public SDKCameraDevice cameraDevice;
    }

    public static class CameraDeviceDetached {

        private CameraDeviceDetached() {
        }

        public CameraDeviceDetached(SDKCameraDevice device) {
            this.cameraDevice = device;
        }

        public SDKCameraDevice cameraDevice;
    }

    public static class ScreenRecordChanged {

        private ScreenRecordChanged() {
        }

        /**
         * The constructor stores all three values unchecked. Nothing stops recording being false
         * while pausing is true, so receivers see whatever combination was passed.
         */
        public ScreenRecordChanged(boolean isRecording, boolean isPausing, String reason) {
            this.recording = isRecording;
            this.pausing = isPausing;
            this.reason = reason;
        }

        public boolean recording;
        public boolean pausing;
        public String reason;

        @Override
        public String toString() {
            // For example, recording true, pausing false and reason "user" produce
            // ScreenRecordChanged{recording=true, pausing=false, reason='user'}. A null reason
            // prints as 'null', still inside the quotes.
            return "ScreenRecordChanged{" +
                "recording=" + recording +
                ", pausing=" + pausing +
                ", reason='" + reason + '\'' +
                '}';
        }
    }

    public static class HalfWindowStateChanged {

        private HalfWindowStateChanged() {
        }

        public HalfWindowStateChanged(boolean isHalfWindowEnabled) {
            this.isHalfWindowEnabled = isHalfWindowEnabled;
        }

        public boolean isHalfWindowEnabled;
    }

    /**
     * This carries only the signal flag. Use SourceSignalChanged when the source item must travel
     * with it.
     */
    public static class SignalStateChanged {

        private  SignalStateChanged() {
        }

        public SignalStateChanged(boolean hasSignal) {
            this.hasSignal = hasSignal;
        }

        public boolean hasSignal;
    }

    public static class AmsLoginStatusChanged {

        private AmsLoginStatusChanged() {
        }

        public AmsLoginStatusChanged(SDKAmsLoginStatus amsLoginStatus) {
            this.loginStatus = amsLoginStatus;
        }

        public SDKAmsLoginStatus loginStatus;
    }

    public static class AmsAutoLogoutTimeoutChanged {

        private AmsAutoLogoutTimeoutChanged() {
        }

        /**
         * The value is a count of seconds, stored as given; for example, 300 means a five-minute
         * timeout.
         */
        public AmsAutoLogoutTimeoutChanged(int timeoutInSeconds) {
            this.timeoutInSeconds = timeoutInSeconds;
        }

        public int timeoutInSeconds;
    }

    public static class HidUpgradeProgressUpdated {

        private HidUpgradeProgressUpdated() {
        }

        /**
         * Both counts are stored raw, so 3 and 12 means three of twelve packages. Nothing checks
         * that totalPackages is nonzero or at least currentPackages, so a receiver computing a
         * percentage must guard against a total of 0.
         */
        public HidUpgradeProgressUpdated(int currentPackages, int totalPackages) {
            this.currentPackages = currentPackages;
            this.totalPackages = totalPackages;
        }

        public int currentPackages;
        public int totalPackages;
    }

    /**
     * Bass, treble and balance each carry one int in a prefixed field and hide the no-argument
     * constructor. Their values are stored without range checks.
     */
    public static class BassVolumeChanged {

        public int mBassVolume;

        private BassVolumeChanged() {
        }

        public BassVolumeChanged(int bassVolume) {
            this.mBassVolume = bassVolume;
        }
    }

    public static class TrebleVolumeChanged {

        public int mTrebleVolume;

        private TrebleVolumeChanged() {
        }

        public TrebleVolumeChanged(int trebleVolume) {
            this.mTrebleVolume = trebleVolume;
        }
    }

    public static class BalanceVolumeChanged {

        public int mBalanceVolume;

        private BalanceVolumeChanged() {
        }

        public BalanceVolumeChanged(int balanceVolume) {
            this.mBalanceVolume = balanceVolume;
        }

    }

    /**
     * This wraps the hotspot state model unchanged. HotspotConfigChanged below carries the
     * configuration in the same way.
     */
    public static class HotspotState {
        public SDKHotspotState mHotspotState;

        private HotspotState() {

        }

        public HotspotState(SDKHotspotState hotspotState) {
            this.mHotspotState = hotspotState;
        }
    }

    public static class HotspotConfigChanged {
        public SDKHotspotConfig mHotspotConfig;

        private HotspotConfigChanged() {
        }

        public HotspotConfigChanged(SDKHotspotConfig config) {
            this.mHotspotConfig = config;
        }
    }

    public static class VLauncherAppDrawerStateChanged {
        public boolean mVLauncherAppDrawerEnable;

        private VLauncherAppDrawerStateChanged() {

        }

        public VLauncherAppDrawerStateChanged(boolean vlauncherAppDrawerEnable) {
            this.mVLauncherAppDrawerEnable = vlauncherAppDrawerEnable;
        }
    }

    public static class PersonIdentification {
        public PersonIdentification(State state){
            this.state = state;
        }

        private PersonIdentification() {

        }

        public State state;

        /**
         * The four states are nested in the event, so code refers to them as
         * PersonIdentification.State. The public constructor stores whichever value is passed,
         * including null.
         */
        public enum State{
            NO_FIELD,
            FAR_FIELD,
            NEAR_FIELD,
            ALL_FIELD
        }
    }

    public static class AtvProgressUpdate {
        private AtvProgressUpdate() {
        }

        /**
         * Frequency, progress and the number of channels found so far are stored exactly as
         * passed, with no range checks.
         */
        public AtvProgressUpdate(int frequency, int progress, int foundChannelNum) {
            this.frequency = frequency;
            this.progress = progress;
            this.foundChannelNum = foundChannelNum;
        }

        public int frequency;
        public int progress;
        public int foundChannelNum;
    }

    /**
     * This mirrors AtvProgressUpdate but has no channel count, so a receiver of digital scan
     * progress gets only frequency and progress.
     */
    public static class DtvProgressUpdate {
        private DtvProgressUpdate() {
        }

        public DtvProgressUpdate(int frequency, int progress) {
            this.frequency = frequency;
            this.progress = progress;
        }

        public int frequency;
        public int progress;
    }

    public static class WirelessMicEnableChanged {

        private WirelessMicEnableChanged() {
        }

        public WirelessMicEnableChanged(boolean wirelessMicEnable) {
            this.wirelessMicEnable = wirelessMicEnable;
        }

        public boolean wirelessMicEnable;

    }

    public static class WirelessMicVolumeChanged {

        private WirelessMicVolumeChanged() {
        }

        public WirelessMicVolumeChanged(int wirelessMicVolume) {
            this.wirelessMicVolume = wirelessMicVolume;
        }

        public int wirelessMicVolume;
    }

    public static class ActivityLaunched {

        private ActivityLaunched() {
        }

        /**
         * The package name and class name are kept as two separate strings. A receiver that needs
         * a full component name must join them itself.
         */
        public ActivityLaunched(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }

        public String packageName;
        public String className;
    }
}
