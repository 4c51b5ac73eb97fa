package app

import android.content.Context
import common.InputSource
import o.CmdIsWakeupWithSourcePluggedIn
import o.ReflectionLoader

private const val PIE_DEX = "ktc_android_9.dex"
private const val OREO_DEX = "ktc_android_8_kindermann.dex"
private const val MANAGERS = "com.galtalin.main.service.manager"

private fun manager(loaded: Class<*>): Any = loaded.getMethod("getInstance").invoke(null)!!

/** The Android-9 board's source manager (KtcSourceManager of ktc_android_9.dex), by reflection. */
class PiePanelApi private constructor(context: Context) {
    @JvmField val clazz: Class<*> = CmdIsWakeupWithSourcePluggedIn.DexLoader(context, PIE_DEX, MANAGERS).loadClass("KtcSourceManager")
    @JvmField val target: Any = manager(clazz)

    /** The input has a stable signal. */
    fun hasSignal(source: InputSource): Boolean =
        clazz.getMethod("isSignalStable", String::class.java).invoke(target, NetworkCodec.toSourceName(source)) as Boolean

    companion object {
        @JvmStatic fun create(context: Context) = PiePanelApi(context)
    }
}

/** The Android-9 board's picture manager (clazz: zoom) and source manager (clazz2: source locks). */
class TargetPort private constructor(context: Context) {
    private val loader = CmdIsWakeupWithSourcePluggedIn.DexLoader(context, PIE_DEX, MANAGERS)
    @JvmField val clazz: Class<*> = loader.loadClass("KtcPictureManager")
    @JvmField val target: Any = manager(clazz)
    @JvmField val clazz2: Class<*> = loader.loadClass("KtcSourceManager")
    @JvmField val target2: Any = manager(clazz2)

    companion object {
        @JvmStatic fun create(context: Context) = TargetPort(context)
    }
}

/**
 * The Android-8 board's managers of ktc_android_8_kindermann.dex: TV (input and HDMI out),
 * picture (zoom) and source (names, boot source, locks), addressed by SourceCodec's indices.
 */
class OreoPanelApi private constructor(context: Context) {
    private val loader = ReflectionLoader(context, OREO_DEX, MANAGERS)
    @JvmField val inputClass: Class<*> = loader.findClass("KtcTvManager")
    @JvmField val inputTarget: Any = manager(inputClass)
    @JvmField val zoomClass: Class<*> = loader.findClass("KtcPictureManager")
    @JvmField val zoomTarget: Any = manager(zoomClass)
    @JvmField val sourceClass: Class<*> = loader.findClass("KtcSourceManager")
    @JvmField val sourceTarget: Any = manager(sourceClass)

    /** HDMI-out mode of one input (0 resets it): the input is selected, then its HDMI-out switch set. */
    fun setHdmiOut(source: InputSource, mode: Int) {
        inputClass.getMethod("setSourceType", Int::class.java).invoke(inputTarget, SourceCodec.toInputIndex(source))
        inputClass.getMethod("setHdmioutSwitch", Int::class.java).invoke(inputTarget, mode)
    }

    companion object {
        @JvmStatic fun create(context: Context) = OreoPanelApi(context)
    }
}

/** The Android-8 Kindermann board's signal check (KtcSourceManager.isHasSignal by input index). */
class RuleRegistry private constructor(context: Context) {
    private val sourceClass: Class<*> = ReflectionLoader(context, OREO_DEX, MANAGERS).findClass("KtcSourceManager")
    private val source: Any = manager(sourceClass)

    fun hasSignal(inputSource: InputSource): Boolean =
        sourceClass.getMethod("isHasSignal", Int::class.java).invoke(source, SourceCodec.toInputIndex(inputSource)) as Boolean

    companion object {
        @JvmStatic fun create(context: Context) = RuleRegistry(context)
    }
}
