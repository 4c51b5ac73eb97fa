/*
 * Reads and writes the device, sound, picture and input source settings through static companion
 * functions, so callers never hold a settings object. Each call fetches the matching singleton
 * (DeviceSettings, SoundSettings, PictureSettings or SourceSettings) afresh and forwards to it.
 * Where callers work with typed values such as InputSource, SoundMode, AspectRatio, PictureMode,
 * ColorTemperature or HdmiPort, SettingsConverter translates them to and from the stored keys or
 * values in both directions. The only state held here is the lazily created TvSettings instance,
 * which none of the companion functions use.
 */
package settings

/**
 * Single entry point to the device, sound, picture and input source settings.
 */
class TvSettings {
    companion object {
        /**
         * Volatile makes an instance written under the lock visible to threads that read INSTANCE
         * on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: TvSettings? = null

        /**
         * Double-checked locking: the first check skips the lock once the instance exists, and the
         * second check inside the lock stops two racing threads from each creating their own
         * instance.
         */
        fun getInstance(): TvSettings =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: TvSettings().also { INSTANCE = it }
            }

        @JvmStatic
        fun isTouchEnabled(): Boolean {
            return DeviceSettings.getInstance().isTouchEnabled
        }

        @JvmStatic
        fun getSoundMode(): SoundMode {
            // The sound mode is stored as a string, so it is mapped to the SoundMode type before
            // returning.
            val soundModeString = SoundSettings.getInstance().soundMode
            return SettingsConverter.toSoundMode(soundModeString)
        }

        @JvmStatic
        fun isAutoSwitchEnabled(): Boolean {
            // The mode is stored as an Int and only the exact value 1 counts as enabled, so 0, 2
            // or any other value returns false.
            return SourceSettings.getInstance().autoSwitchMode == 1
        }

        @JvmStatic
        fun isSignalWakeEnabled(): Boolean {
            // Same rule as auto switch: only a stored value of 1 returns true.
            return SourceSettings.getInstance().signalWakeMode == 1
        }

        @JvmStatic
        fun isSourceConnected(inputSource: InputSource): Boolean {
            // The typed source is turned into its stored key first, because the connection lookup
            // is keyed by that string.
            return SourceSettings.getInstance().isSourceConnected(SettingsConverter.toSourceKey(inputSource))
        }

        @JvmStatic
        fun getCurrentSource(): InputSource {
            return SettingsConverter.toInputSource(SourceSettings.getInstance().currentSource)
        }

        @JvmStatic
        fun getBrightness(): Int {
            return PictureSettings.getInstance().brightness
        }

        @JvmStatic
        fun getContrast(): Int {
            return PictureSettings.getInstance().contrast
        }

        @JvmStatic
        fun isEyeCareEnabled(): Boolean {
            return DeviceSettings.getInstance().isEyeCareEnabled
        }

        @JvmStatic
        fun getSaturation(): Int {
            return PictureSettings.getInstance().saturation
        }

        @JvmStatic
        fun getSharpness(): Int {
            return PictureSettings.getInstance().sharpness
        }

        @JvmStatic
        fun getHue(): Int {
            return PictureSettings.getInstance().hue
        }

        @JvmStatic
        fun getColorTemperature(): ColorTemperature {
            return SettingsConverter.toColorTemperature(PictureSettings.getInstance().colorTemperature)
        }

        @JvmStatic
        fun getAspectRatio(): AspectRatio {
            return SettingsConverter.toAspectRatio(PictureSettings.getInstance().aspectRatio)
        }

        @JvmStatic
        fun getVolume(): Int {
            return SoundSettings.getInstance().volume
        }

        @JvmStatic
        fun getBalance(): Int {
            return SoundSettings.getInstance().balance
        }

        @JvmStatic
        fun getBass(): Int {
            return SoundSettings.getInstance().bass
        }

        @JvmStatic
        fun getTreble(): Int {
            return SoundSettings.getInstance().treble
        }

        @JvmStatic
        fun getPictureMode(): PictureMode {
            return SettingsConverter.toPictureMode(PictureSettings.getInstance().pictureMode)
        }

        @JvmStatic
        fun getDeviceModel(): String {
            return DeviceSettings.getInstance().deviceModel
        }

        @JvmStatic
        fun getSoftwareVersion(): String {
            return DeviceSettings.getInstance().softwareVersion
        }

        @JvmStatic
        fun getTouchDriveVersion(): String {
            return DeviceSettings.getInstance().touchDriveVersion
        }

        /** All known input sources except Android, in sorted order. */
        @JvmStatic
        fun getSourceList(): List<InputSource> {
            // Walks the entries of the stored name table, converts each key to an InputSource,
            // removes Android and sorts by InputSource's natural ordering. Keys that convert to
            // the same InputSource are not merged, so duplicates would appear twice.
            return SourceSettings.getInstance().sourceName
                .map { SettingsConverter.toInputSource(it.key) }
                .filter { it != InputSource.Android }
                .sorted()
        }

        /** Returns null when the source has no name of its own. */
        @JvmStatic
        fun getCustomSourceName(inputSource: InputSource): String? {
            // The key is used twice: once for the lookup and once to detect the default name.
            val sourceKey = SettingsConverter.toSourceKey(inputSource)
            val sourceName = SourceSettings.getInstance().getSourceLabel(sourceKey)
            // A label equal to its own key is the default that resetSourceName writes, so it reads
            // as null. A name the user set to exactly the key text also reads as null.
            return if (sourceKey == sourceName) null else sourceName
        }

        @JvmStatic
        fun getBootSource(): String {
            return SourceSettings.getInstance().bootSource
        }

        @JvmStatic
        fun isSourceLocked(): Boolean {
            return SourceSettings.getInstance().isSourceLocked
        }

        @JvmStatic
        fun isChildLockEnabled(): Boolean {
            return DeviceSettings.getInstance().isChildLockEnabled
        }

        @JvmStatic
        fun getBootSourceMode(): Int {
            return SourceSettings.getInstance().bootSourceMode
        }

        @JvmStatic
        fun isAutoPowerOnEnabled(): Boolean {
            return DeviceSettings.getInstance().isAutoPowerOnEnabled
        }

        @JvmStatic
        fun getSignalTimeout(): Int {
            return SourceSettings.getInstance().signalTimeout
        }

        @JvmStatic
        fun getOptionValues(): Map<String, Int> {
            return DeviceSettings.getInstance().optionValues
        }

        @JvmStatic
        fun getStandbyTimeout(): Int {
            return DeviceSettings.getInstance().standbyTimeout
        }

        @JvmStatic
        fun isScreenLockEnabled(): Boolean {
            return DeviceSettings.getInstance().isScreenLockEnabled
        }

        @JvmStatic
        fun getDeviceInfo(): Map<String, String> {
            return DeviceSettings.getInstance().deviceInfo
        }

        @JvmStatic
        fun getNetworkInfo(): Map<String, String> {
            return DeviceSettings.getInstance().networkInfo
        }

        @JvmStatic
        fun setTouchEnabled(enabled: Boolean) {
            DeviceSettings.getInstance().setTouchEnabled(enabled)
        }

        @JvmStatic
        fun setSoundMode(soundMode: SoundMode) {
            // The typed mode is turned into the stored key before it is written, mirroring the
            // conversion in getSoundMode.
            val soundModeKey = SettingsConverter.toSoundModeKey(soundMode)
            SoundSettings.getInstance().setSoundMode(soundModeKey)
        }

        @JvmStatic
        fun setBrightness(value: Int) {
            PictureSettings.getInstance().setBrightness(value)
        }

        @JvmStatic
        fun setContrast(value: Int) {
            PictureSettings.getInstance().setContrast(value)
        }

        @JvmStatic
        fun setEyeCareEnabled(enabled: Boolean) {
            DeviceSettings.getInstance().setEyeCareEnabled(enabled)
        }

        @JvmStatic
        fun setSaturation(value: Int) {
            PictureSettings.getInstance().setSaturation(value)
        }

        @JvmStatic
        fun setSharpness(value: Int) {
            PictureSettings.getInstance().setSharpness(value)
        }

        @JvmStatic
        fun setHue(value: Int) {
            PictureSettings.getInstance().setHue(value)
        }

        @JvmStatic
        fun setAspectRatio(aspectRatio: AspectRatio) {
            // The typed ratio is turned into its stored value here; getAspectRatio performs the
            // reverse conversion.
            val aspectRatioValue = SettingsConverter.toAspectRatioValue(aspectRatio)
            PictureSettings.getInstance().setAspectRatio(aspectRatioValue)
        }

        @JvmStatic
        fun setDeviceName(deviceName: String) {
            DeviceSettings.getInstance().setDeviceName(deviceName)
        }

        @JvmStatic
        fun setVolume(value: Int) {
            // The second argument is always false for volume changes made through this entry
            // point.
            SoundSettings.getInstance().setVolume(value, false)
        }

        @JvmStatic
        fun setBalance(value: Int) {
            SoundSettings.getInstance().setBalance(value)
        }

        @JvmStatic
        fun setBass(value: Int) {
            SoundSettings.getInstance().setBass(value)
        }

        @JvmStatic
        fun setTreble(value: Int) {
            SoundSettings.getInstance().setTreble(value)
        }

        @JvmStatic
        fun setMute(muted: Boolean) {
            // As with setVolume, the second argument is fixed to false here.
            SoundSettings.getInstance().setMute(muted, false)
        }

        @JvmStatic
        fun setPictureMode(pictureMode: PictureMode) {
            val pictureModeValue = SettingsConverter.toPictureModeValue(pictureMode)
            // Mode value 1 is stored as 2.
            val storedValue = if (pictureModeValue == 1) 2 else pictureModeValue
            PictureSettings.getInstance().setPictureMode(storedValue)
        }

        @JvmStatic
        fun setSourceName(inputSource: InputSource, sourceName: String) {
            val sourceKey = SettingsConverter.toSourceKey(inputSource)
            SourceSettings.getInstance().setSourceName(sourceKey, sourceName)
        }

        /** Restores the default name, which is the source key itself. */
        @JvmStatic
        fun resetSourceName(inputSource: InputSource) {
            val sourceKey = SettingsConverter.toSourceKey(inputSource)
            // Writing the key as the name makes getCustomSourceName return null for this source
            // afterwards.
            SourceSettings.getInstance().setSourceName(sourceKey, sourceKey)
        }

        @JvmStatic
        fun switchSource(source: InputSource) {
            // Sets the current source directly by key, with no persist choice, unlike
            // selectSource.
            SourceSettings.getInstance().setCurrentSource(SettingsConverter.toSourceKey(source))
        }

        @JvmStatic
        fun selectSource(source: InputSource, persist: Boolean) {
            // Goes through changeSource and passes the caller's persist flag along unchanged.
            SourceSettings.getInstance().changeSource(SettingsConverter.toSourceKey(source), persist)
        }

        @JvmStatic
        fun setSourceLocked(locked: Boolean) {
            SourceSettings.getInstance().setSourceLocked(locked)
        }

        @JvmStatic
        fun setBootSource(inputSource: InputSource) {
            SourceSettings.getInstance().setBootSource(SettingsConverter.toSourceKey(inputSource))
        }

        @JvmStatic
        fun enableAutoSwitch() {
            // Only turns auto switch on; no entry point here turns it off, and isAutoSwitchEnabled
            // reads the result back as the stored value 1.
            SourceSettings.getInstance().setAutoSwitchEnabled(true)
        }

        @JvmStatic
        fun refreshSources() {
            SourceSettings.getInstance().refreshSources()
        }

        @JvmStatic
        fun isPortConnected(h: HdmiPort): Boolean {
            // HDMI ports are converted with toPortKey rather than toSourceKey but are checked with
            // the same connection lookup as input sources.
            return SourceSettings.getInstance().isSourceConnected(SettingsConverter.toPortKey(h))
        }

        @JvmStatic
        fun setAutoPowerOnEnabled(enabled: Boolean) {
            DeviceSettings.getInstance().setAutoPowerOnEnabled(enabled)
        }

        @JvmStatic
        fun setSignalTimeout(value: Int) {
            // The timeout is passed on as given; any range check is left to SourceSettings.
            SourceSettings.getInstance().setSignalTimeout(value)
        }

        @JvmStatic
        fun setStandbyTimeout(value: Int) {
            // Like the signal timeout, the value is forwarded unchecked, here to DeviceSettings.
            DeviceSettings.getInstance().setStandbyTimeout(value)
        }

        @JvmStatic
        fun setChildLockEnabled(enabled: Boolean) {
            DeviceSettings.getInstance().setChildLockEnabled(enabled)
        }
    }
}
