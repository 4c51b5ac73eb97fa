package app

import common.InputSource
import o.AspectRatio
import o.DeviceState
import o.Resolution

/**
 * The TouchView Android-9 board's source controls: the same Android-9 source and picture managers
 * (ktc_android_9.dex), opened once by ensureReady. Boot source and source names are read back as
 * the board's names.
 */
object LegacySourceControl {
    private var panel: PiePanelApi? = null
    private var port: TargetPort? = null

    @JvmStatic
    @Synchronized
    fun ensureReady() {
        if (panel == null) {
            panel = PiePanelApi.create(DeviceState.getContext())
            port = TargetPort.create(DeviceState.getContext())
        }
    }

    private fun source(method: String, vararg args: Any?): Any? {
        val api = panel ?: throw IllegalStateException("ensureReady first")
        val types = args.map {
            when (it) {
                is Boolean -> Boolean::class.javaPrimitiveType!!
                is Int -> Int::class.javaPrimitiveType!!
                else -> String::class.java
            }
        }.toTypedArray()
        return api.clazz.getMethod(method, *types).invoke(api.target, *args)
    }

    private fun picture(): TargetPort = port ?: throw IllegalStateException("ensureReady first")

    @JvmStatic fun selectSource(source: InputSource) { source("setSource", NetworkCodec.toSourceName(source)) }
    @JvmStatic fun currentSource(): InputSource = NetworkCodec.fromSourceName(source("getCurrentSource") as String?)
    @JvmStatic fun getSourceList(): List<InputSource> = arrayListOf(InputSource.Hdmi1, InputSource.Hdmi2, InputSource.Pc, InputSource.TypeC1, InputSource.Vga1)

    @JvmStatic fun setPictureZoom(ratio: AspectRatio) {
        picture().clazz.getMethod("setZoomMode", Int::class.javaPrimitiveType).invoke(picture().target, NetworkCodec.toZoomMode(ratio))
    }

    @JvmStatic fun zoomRatio(): AspectRatio = NetworkCodec.fromZoomMode(picture().clazz.getMethod("getZoomMode").invoke(picture().target) as Int)
    @JvmStatic fun sourceName(source: InputSource): String? = source("getSourceNameBySource", NetworkCodec.toSourceName(source)) as String?

    /** Without a name the input gets its board name back. */
    @JvmStatic @JvmOverloads fun setAlias(source: InputSource, name: String = NetworkCodec.toSourceName(source)) {
        source("setSourceName", NetworkCodec.toSourceName(source), name)
    }

    /** The boot source. */
    @JvmStatic fun setSource(source: InputSource) { source("setBootSource", NetworkCodec.toSourceName(source)) }
    @JvmStatic fun bootSource(): String = source("getBootSource") as String? ?: "LAST"
    @JvmStatic fun setSourceLock(source: InputSource, unlocked: Boolean) { source("setSourceLockBySource", NetworkCodec.toSourceName(source), unlocked) }
    @JvmStatic fun setAutoSourceSwitch(enabled: Boolean) { source("setSourceAutoJump", enabled) }
    @JvmStatic fun autoJump(): Boolean = source("getSourceAutoJump") as Boolean
    @JvmStatic fun setHdmiVersion(resolution: Resolution) { source("setHDMIOUTVersion", NetworkCodec.toHdmiVersion(resolution)) }
    @JvmStatic fun hdmiVersion(): Int = source("getHDMIOUTVersion") as Int
    @JvmStatic fun isSignalSource(source: InputSource): Boolean = panel!!.hasSignal(source)
}
