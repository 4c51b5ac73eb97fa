/*
 * Builds a device status snapshot by reading display, picture, sound and system settings in the
 * constructor and adding one named entry per reading through addEntry. Most readings arrive as a
 * Result: Loading becomes a null value (or, for two of the lists, an empty list), Success is cast
 * to the expected type, and any other Result throws NoWhenBranchMatchedException, which aborts
 * construction. List-valued readings and enum choices go through a Formatter mapper into
 * OptionItem lists wrapped in ListValue, and single selections are formatted to strings. The
 * remote, keypad, touch and lock-screen flags, the input source and the serial number are read
 * directly, without a Result.
 */
package report;

import common.InputSource;
import o.*;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Being abstract, every concrete report is a subclass, and all entries are added while this
 * superclass constructor runs, which is before any subclass field initializers execute.
 */
public abstract class TvStatusReport extends BaseReport {
    /**
     * Each setting is read exactly once here, so the report holds the values current at
     * construction time. Keys and value types are fixed per reading: StringValue, IntValue,
     * BooleanValue or ListValue.
     */
    public TvStatusReport() {
        Result firmwareResult = Settings.system()
                .getFirmwareVersion();
        // A Loading reading still produces a firmwareVersion entry, holding a null string rather
        // than being left out.
        boolean firmwareLoading = firmwareResult instanceof Result.Loading;
        // Nothing assigns this later, so it is the null fallback used for the languages entry when
        // the language list is still loading.
        List missingLanguages = null;
        String firmwareVersion;
        if (firmwareLoading) {
            firmwareVersion = null;
        } else {
            // Only Loading and Success are handled. Any other Result reaches this throw, the
            // exception leaves the constructor and no report object is produced.
            if (!(firmwareResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            // The payload is cast without a check, so a Success carrying a non-String value would
            // fail here with ClassCastException.
            firmwareVersion = (String) firmwareResult.value;
        }
        StringValue firmwareValue = new StringValue(firmwareVersion);
        addEntry(new ReportEntry("firmwareVersion", firmwareValue));
        Result systemResult = Settings.system()
                .getSystemVersion();
        String systemVersion;
        // Same Loading-or-Success pattern as the firmware reading; a Loading system version
        // becomes a null string entry.
        if (systemResult instanceof Result.Loading) {
            systemVersion = null;
        } else {
            if (!(systemResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            systemVersion = (String) systemResult.value;
        }
        StringValue systemValue = new StringValue(systemVersion);
        addEntry(new ReportEntry("systemVersion", systemValue));
        // The input source is not wrapped in a Result; a null source skips formatting and yields a
        // null string value.
        InputSource inputSource = InputSourceProvider.getCurrentInputSource();
        String inputSourceName;
        if (inputSource == null) {
            inputSourceName = null;
        } else {
            Formatter formatter = Formatter.INSTANCE;
            inputSourceName = Formatter.formatInputSource(inputSource);
        }
        StringValue inputSourceValue = new StringValue(inputSourceName);
        addEntry(new ReportEntry("currentInputVideoSource", inputSourceValue));
        // Options are built from every AspectRatio enum constant, not from a device query, so this
        // list is the same on every run.
        AspectRatio[] aspectRatios = AspectRatio.values();
        List aspectRatioList = Arrays.asList(aspectRatios);
        // The call turns the list into an ItemSequence so each element can be mapped through a
        // formatter.
        ItemSequence aspectRatioSequence = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(aspectRatioList);
        Formatter aspectRatioFormatter = Formatter.INSTANCE;
        // Each aspect ratio is formatted by FormatAspectRatio with the shared Formatter instance,
        // collected into a fresh list and turned into OptionItems by OptionLists.of; for example,
        // an enum with three constants produces three option items.
        List<OptionItem> aspectRatioOptions = OptionLists.of((List) aspectRatioSequence.map(new FormatAspectRatio(aspectRatioFormatter))
                .toCollection(CollectionFactory.newList()));
        ListValue aspectRatiosValue = new ListValue(aspectRatioOptions);
        addEntry(new ReportEntry("aspectRatios", aspectRatiosValue));
        // The current aspect ratio is resolved in two steps: Loading gives null, and the null
        // check below then skips Formatter.formatAspectRatio, so formatting only runs on a real
        // value.
        Result aspectRatioResult = Settings.display().getAspectRatio();
        AspectRatio aspectRatio;
        if (aspectRatioResult instanceof Result.Loading) {
            aspectRatio = null;
        } else {
            if (!(aspectRatioResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            aspectRatio = (AspectRatio) aspectRatioResult.value;
        }
        String aspectRatioName;
        if (aspectRatio == null) {
            aspectRatioName = null;
        } else {
            Formatter formatter = Formatter.INSTANCE;
            aspectRatioName = Formatter.formatAspectRatio(aspectRatio);
        }
        StringValue aspectRatioValue = new StringValue(aspectRatioName);
        addEntry(new ReportEntry("currentAspectRatio", aspectRatioValue));
        // Picture mode options are likewise built from all PictureMode enum constants and mapped
        // through FormatPictureMode.
        PictureMode[] pictureModes = PictureMode.values();
        List pictureModeList = Arrays.asList(pictureModes);
        ItemSequence pictureModeSequence = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(pictureModeList);
        Formatter pictureModeFormatter = Formatter.INSTANCE;
        List<OptionItem> pictureModeOptions = OptionLists.of((List) pictureModeSequence.map(new FormatPictureMode(pictureModeFormatter))
                .toCollection(CollectionFactory.newList()));
        ListValue pictureModesValue = new ListValue(pictureModeOptions);
        addEntry(new ReportEntry("pictureModes", pictureModesValue));
        // These four flags are read straight from their state holders as Boolean objects and
        // passed to BooleanValue as they are.
        Boolean remoteEnabled = RemoteControlState.isEnabled();
        BooleanValue remoteEnabledValue = new BooleanValue(remoteEnabled);
        addEntry(new ReportEntry("isRemoteEnabled", remoteEnabledValue));
        Boolean keyPadEnabled = KeyPadState.isEnabled();
        BooleanValue keyPadEnabledValue = new BooleanValue(keyPadEnabled);
        addEntry(new ReportEntry("isKeyPadEnabled", keyPadEnabledValue));
        Boolean touchEnabled = TouchState.isEnabled();
        BooleanValue touchEnabledValue = new BooleanValue(touchEnabled);
        addEntry(new ReportEntry("isTouchEnabled", touchEnabledValue));
        Boolean lockScreenEnabled = LockScreenState.isEnabled();
        BooleanValue lockScreenEnabledValue = new BooleanValue(lockScreenEnabled);
        addEntry(new ReportEntry("isLockScreenEnabled", lockScreenEnabledValue));
        // Unlike the single-value readings, a Loading resolution list becomes EmptyItems.INSTANCE
        // cast to List, so the entry is an empty option list rather than null.
        Result hdmiResolutionsResult = Settings.display().getHdmiOutResolutions();
        List hdmiResolutions;
        if (hdmiResolutionsResult instanceof Result.Loading) {
            hdmiResolutions = (List) EmptyItems.INSTANCE;
        } else {
            if (!(hdmiResolutionsResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            Object hdmiResolutionsValue = hdmiResolutionsResult.value;
            hdmiResolutions = (List) hdmiResolutionsValue;
        }
        // Each available resolution is mapped by FormatHdmiResolution into an OptionItem, the same
        // pipeline used for the enum option lists.
        ItemSequence hdmiSequence = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(hdmiResolutions);
        Formatter hdmiFormatter = Formatter.INSTANCE;
        List<OptionItem> hdmiOptions = OptionLists.of((List) hdmiSequence.map(new FormatHdmiResolution(hdmiFormatter))
                .toCollection(CollectionFactory.newList()));
        ListValue hdmiResolutionsListValue = new ListValue(hdmiOptions);
        addEntry(new ReportEntry("hdmiOutResolutions", hdmiResolutionsListValue));
        // The selected HDMI output resolution follows the two-step pattern: Loading gives null
        // data, and null data gives a null name without calling the formatter.
        Result hdmiResolutionResult = Settings.display().getHdmiOutResolution();
        HdmiData hdmiData;
        if (hdmiResolutionResult instanceof Result.Loading) {
            hdmiData = null;
        } else {
            if (!(hdmiResolutionResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            hdmiData = (HdmiData) hdmiResolutionResult.value;
        }
        String hdmiResolutionName;
        if (hdmiData == null) {
            hdmiResolutionName = null;
        } else {
            Formatter formatter = Formatter.INSTANCE;
            hdmiResolutionName = Formatter.formatHdmiResolution(hdmiData);
        }
        StringValue hdmiResolutionValue = new StringValue(hdmiResolutionName);
        addEntry(new ReportEntry("currentHdmiOutResolution", hdmiResolutionValue));
        // The picture readings from here on are single values; while loading, each one becomes a
        // null Boolean or Integer in its entry.
        Result autoBacklightResult = Settings.picture().isAutoBacklightEnabled();
        Boolean autoBacklightEnabled;
        if (autoBacklightResult instanceof Result.Loading) {
            autoBacklightEnabled = null;
        } else {
            if (!(autoBacklightResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            autoBacklightEnabled = (Boolean) autoBacklightResult.value;
        }
        BooleanValue autoBacklightValue = new BooleanValue(autoBacklightEnabled);
        addEntry(new ReportEntry("isAutoBacklightEnabled", autoBacklightValue));
        Result brightnessResult = Settings.picture().getBrightness();
        Integer brightness;
        if (brightnessResult instanceof Result.Loading) {
            brightness = null;
        } else {
            if (!(brightnessResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            brightness = (Integer) brightnessResult.value;
        }
        IntValue brightnessValue = new IntValue(brightness);
        addEntry(new ReportEntry("brightness", brightnessValue));
        Result contrastResult = Settings.picture().getContrast();
        Integer contrast;
        if (contrastResult instanceof Result.Loading) {
            contrast = null;
        } else {
            if (!(contrastResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            contrast = (Integer) contrastResult.value;
        }
        IntValue contrastValue = new IntValue(contrast);
        addEntry(new ReportEntry("contrast", contrastValue));
        Result sharpnessResult = Settings.picture().getSharpness();
        Integer sharpness;
        if (sharpnessResult instanceof Result.Loading) {
            sharpness = null;
        } else {
            if (!(sharpnessResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            sharpness = (Integer) sharpnessResult.value;
        }
        IntValue sharpnessValue = new IntValue(sharpness);
        addEntry(new ReportEntry("sharpness", sharpnessValue));
        Result saturationResult = Settings.picture().getSaturation();
        Integer saturation;
        if (saturationResult instanceof Result.Loading) {
            saturation = null;
        } else {
            if (!(saturationResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            saturation = (Integer) saturationResult.value;
        }
        IntValue saturationValue = new IntValue(saturation);
        addEntry(new ReportEntry("saturation", saturationValue));
        // As with the HDMI resolutions, a Loading color temperature list is replaced by
        // EmptyItems.INSTANCE, so the entry is an empty list.
        Result colorTemperaturesResult = Settings.picture().getColorTemperatures();
        List colorTemperatures;
        if (colorTemperaturesResult instanceof Result.Loading) {
            colorTemperatures = (List) EmptyItems.INSTANCE;
        } else {
            if (!(colorTemperaturesResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            Object colorTemperaturesValue = colorTemperaturesResult.value;
            colorTemperatures = (List) colorTemperaturesValue;
        }
        ItemSequence colorTemperatureSequence = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(colorTemperatures);
        Formatter colorFormatter = Formatter.INSTANCE;
        List<OptionItem> colorTemperatureOptions = OptionLists.of((List) colorTemperatureSequence.map(new FormatTemperature(colorFormatter))
                .toCollection(CollectionFactory.newList()));
        ListValue colorTemperaturesListValue = new ListValue(colorTemperatureOptions);
        addEntry(new ReportEntry("colorTemperatures", colorTemperaturesListValue));
        // The selected color temperature is held as ColorData and only formatted to a string when
        // a value is present.
        Result colorTemperatureResult = Settings.picture().getColorTemperature();
        ColorData colorData;
        if (colorTemperatureResult instanceof Result.Loading) {
            colorData = null;
        } else {
            if (!(colorTemperatureResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            colorData = (ColorData) colorTemperatureResult.value;
        }
        String colorTemperatureName;
        if (colorData == null) {
            colorTemperatureName = null;
        } else {
            Formatter formatter = Formatter.INSTANCE;
            colorTemperatureName = Formatter.formatColorTemperature(colorData);
        }
        StringValue colorTemperatureValue = new StringValue(colorTemperatureName);
        addEntry(new ReportEntry("currentColorTemperature", colorTemperatureValue));
        // Sound readings follow; volume, balance, bass and treble each become an IntValue that is
        // null while loading.
        Result volumeResult = Settings.sound()
                .getVolume();
        Integer volume;
        if (volumeResult instanceof Result.Loading) {
            volume = null;
        } else {
            if (!(volumeResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            volume = (Integer) volumeResult.value;
        }
        IntValue volumeValue = new IntValue(volume);
        addEntry(new ReportEntry("volume", volumeValue));
        Result balanceResult = Settings.sound().getBalance();
        Integer balance;
        if (balanceResult instanceof Result.Loading) {
            balance = null;
        } else {
            if (!(balanceResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            balance = (Integer) balanceResult.value;
        }
        IntValue balanceValue = new IntValue(balance);
        addEntry(new ReportEntry("balance", balanceValue));
        Result bassResult = Settings.sound().getBass();
        Integer bass;
        if (bassResult instanceof Result.Loading) {
            bass = null;
        } else {
            if (!(bassResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            bass = (Integer) bassResult.value;
        }
        IntValue bassValue = new IntValue(bass);
        addEntry(new ReportEntry("bass", bassValue));
        Result trebleResult = Settings.sound()
                .getTreble();
        Integer treble;
        if (trebleResult instanceof Result.Loading) {
            treble = null;
        } else {
            if (!(trebleResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            treble = (Integer) trebleResult.value;
        }
        IntValue trebleValue = new IntValue(treble);
        addEntry(new ReportEntry("treble", trebleValue));
        // Mute state is a Boolean in a Result, and a Loading result gives a null BooleanValue.
        Result mutedResult = Settings.sound().isMuted();
        Boolean muted;
        if (mutedResult instanceof Result.Loading) {
            muted = null;
        } else {
            if (!(mutedResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            muted = (Boolean) mutedResult.value;
        }
        BooleanValue mutedValue = new BooleanValue(muted);
        addEntry(new ReportEntry("isMuted", mutedValue));
        Result soundModesResult = Settings.sound()
                .getSoundModes();
        // Sound modes take a different path from the HDMI and color lists: Loading gives a null
        // list here rather than an empty one.
        List soundModes;
        if (soundModesResult instanceof Result.Loading) {
            soundModes = null;
        } else {
            if (!(soundModesResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            soundModes = (List) soundModesResult.value;
        }
        List<OptionItem> soundModeOptions;
        // The null check skips the mapping, so a loading sound mode list produces a ListValue that
        // holds null instead of an empty option list.
        if (soundModes == null) {
            soundModeOptions = null;
        } else {
            ItemSequence soundModeSequence = androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(soundModes);
            Formatter soundModeFormatter = Formatter.INSTANCE;
            soundModeOptions = OptionLists.of((List) soundModeSequence.map(new SoundModeMappers.FormatSoundMode(soundModeFormatter))
                    .toCollection(CollectionFactory.newList()));
        }
        ListValue soundModesValue = new ListValue(soundModeOptions);
        addEntry(new ReportEntry("soundModes", soundModesValue));
        // The current sound mode is formatted by Formatter.formatSoundMode only when SoundModeData
        // is present.
        Result soundModeResult = Settings.sound().getSoundMode();
        SoundModeData soundModeData;
        if (soundModeResult instanceof Result.Loading) {
            soundModeData = null;
        } else {
            if (!(soundModeResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            soundModeData = (SoundModeData) soundModeResult.value;
        }
        String soundModeName;
        if (soundModeData == null) {
            soundModeName = null;
        } else {
            Formatter formatter = Formatter.INSTANCE;
            soundModeName = Formatter.formatSoundMode(soundModeData);
        }
        StringValue soundModeValue = new StringValue(soundModeName);
        addEntry(new ReportEntry("currentSoundMode", soundModeValue));
        // Backlight is read after the sound settings even though it is a picture setting; it still
        // becomes an IntValue that is null while loading.
        Result backlightResult = Settings.picture().getBacklight();
        Integer backlight;
        if (backlightResult instanceof Result.Loading) {
            backlight = null;
        } else {
            if (!(backlightResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            backlight = (Integer) backlightResult.value;
        }
        Integer backlightLevel = backlight == null ? null : backlight;
        IntValue backlightValue = new IntValue(backlightLevel);
        addEntry(new ReportEntry("backlight", backlightValue));
        // The no-signal shutdown delay is reported as an IntValue, null while the setting is
        // loading.
        Result shutdownResult = Settings.system()
                .getNoSignalShutdownMinute();
        Integer shutdownMinute;
        if (shutdownResult instanceof Result.Loading) {
            shutdownMinute = null;
        } else {
            if (!(shutdownResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            shutdownMinute = (Integer) shutdownResult.value;
        }
        IntValue shutdownValue = new IntValue(shutdownMinute);
        addEntry(new ReportEntry("currentNoSignalShutdownMinute", shutdownValue));
        // The serial number is read directly with no Loading state and stored as a StringValue.
        String serialNumber = SerialNumberSource.getSerialNumber();
        StringValue serialNumberValue = new StringValue(serialNumber);
        addEntry(new ReportEntry("ktcSerialNumber", serialNumberValue));
        // The language list is read last; a Loading result leaves languageList null.
        Result languagesResult = Settings.system()
                .getLanguages();
        List languageList;
        if (languagesResult instanceof Result.Loading) {
            languageList = null;
        } else {
            if (!(languagesResult instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            languageList = (List) languagesResult.value;
        }
        // A present list is mapped element by element through LanguageName.INSTANCE into a new
        // list, so two languages give two names; otherwise the null fallback is used, making the
        // languages entry a ListValue holding null.
        List languages = languageList != null
                ? (List) androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(languageList)
                .map(LanguageName.INSTANCE)
                .toCollection(CollectionFactory.newList()) : missingLanguages;
        ListValue languagesValue = new ListValue(languages);
        addEntry(new ReportEntry("languages", languagesValue));
    }
}
