package report

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.LocaleList
import app.SourceController
import o.ContextProvider
import o.ColorTemperature
import o.PictureController
import o.Result
import o.SoundMode

/**
 * The TV settings the status report reads (system, display, picture, sound), each as a Result:
 * a value the board can't give (no TV board, or no path for it) is Loading, so the report holds null.
 */
object Settings {
    private val context: Context get() = ContextProvider.get()

    @JvmStatic fun system() = SystemSettings
    @JvmStatic fun display() = DisplaySettings
    @JvmStatic fun picture() = PictureSettings
    @JvmStatic fun sound() = SoundSettings

    /** A failed board read becomes Loading: the report says "unknown", not an error. */
    internal fun <T> known(result: Result<T>): Result<T> =
        if (result is Result.Failure) Result.Loading(result.status) else result

    internal fun <T, R> Result<T>.mapValue(f: (T) -> R): Result<R> =
        if (this is Result.Success && value != null) Result.Success(f(value!!)) else Result.Loading(status)

    object SystemSettings {
        fun getFirmwareVersion(): Result<String> = Result.Success(Build.DISPLAY)
        fun getSystemVersion(): Result<String> = Result.Success(Build.VERSION.RELEASE)
        /** No getter on the board's client reads the no-signal time back. */
        fun getNoSignalShutdownMinute(): Result<Int> = Result.Loading()
        fun getLanguages(): Result<List<String>> {
            val locales: LocaleList = context.resources.configuration.locales
            return Result.Success((0 until locales.size()).map { locales[it].toLanguageTag() })
        }
    }

    object DisplaySettings {
        fun getAspectRatio(): Result<o.AspectRatio?> = known(SourceController(context).zoomMode())
        fun getHdmiOutResolutions(): Result<List<HdmiData>> =
            known(SourceController(context).supportedResolutions()).mapValue { list -> list!!.map { HdmiData(it) } }
        fun getHdmiOutResolution(): Result<HdmiData> =
            known(SourceController(context).hdmiVersion()).mapValue { HdmiData(it!!) }
    }

    object PictureSettings {
        private fun controller() = PictureController(context)
        fun isAutoBacklightEnabled(): Result<Boolean> = known(controller().getAutoBacklightEnabled())
        fun getBrightness(): Result<Int> = known(controller().getBrightness())
        fun getContrast(): Result<Int> = known(controller().getContrast())
        fun getSharpness(): Result<Int> = known(controller().getSharpnessLevel())
        fun getSaturation(): Result<Int> = known(controller().getSaturation())
        fun getBacklight(): Result<Int> = known(controller().getBacklight())
        fun getColorTemperatures(): Result<List<ColorData>> =
            known(controller().getSupportedColorTemperatures()).mapValue { list -> list.map { ColorData(it) } }
        fun getColorTemperature(): Result<ColorData> =
            known(controller().getPictureColorTemperature()).mapValue { ColorData(it) }
    }

    /** The device's own audio service; the board's balance, bass and treble have no reader here. */
    object SoundSettings {
        private fun audio() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        fun getVolume(): Result<Int> = audio()?.let { Result.Success(it.getStreamVolume(AudioManager.STREAM_MUSIC)) } ?: Result.Loading()
        fun isMuted(): Result<Boolean> = audio()?.let { Result.Success(it.isStreamMute(AudioManager.STREAM_MUSIC)) } ?: Result.Loading()
        fun getBalance(): Result<Int> = Result.Loading()
        fun getBass(): Result<Int> = Result.Loading()
        fun getTreble(): Result<Int> = Result.Loading()
        fun getSoundModes(): Result<List<SoundModeData>> = Result.Loading()
        fun getSoundMode(): Result<SoundModeData> = Result.Loading()
    }
}

/** An HDMI-out resolution as the report carries it. */
class HdmiData(@JvmField val resolution: o.Resolution)

/** A colour temperature as the report carries it. */
class ColorData(@JvmField val colorTemperature: ColorTemperature)

/** A sound mode as the report carries it. */
class SoundModeData(@JvmField val soundMode: SoundMode)
