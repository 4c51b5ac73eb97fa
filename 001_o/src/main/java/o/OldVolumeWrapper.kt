package o

import android.content.Context

/**
 * Picture calls on Android-9 TouchView boards, which run the same Android-9 vendor SDK: prepare()
 * reaches its picture manager (PiePictureApi) and, for automatic backlight, the OEM settings
 * manager (ColorTempHolder). Sharpness is read on the board's 0..20 scale.
 */
object OldVolumeWrapper {
    @JvmStatic
    val instance: OldVolumeWrapper
        get() = this

    private var context: Context? = null

    fun prepare() {
        if (context == null) {
            context = DeviceState.get()
        }
    }

    private fun picture(): PiePictureApi = PiePictureApi.get(checkNotNull(context) { "prepare() first" })

    private fun holder(): ColorTempHolder = ColorTempHolder.get(checkNotNull(context) { "prepare() first" })

    private fun get(name: String): Any = picture().let { it.managerClass.getMethod(name).invoke(it.manager) }

    private fun set(name: String, value: Int) {
        picture().let { it.managerClass.getMethod(name, Int::class.javaPrimitiveType).invoke(it.manager, value) }
    }

    @JvmStatic fun getBrightness(): Int = get("getBrightness") as Int
    @JvmStatic fun setBrightness(value: Int) = set("setBrightness", value)
    @JvmStatic fun getBacklight(): Int = get("getBackLight") as Int
    @JvmStatic fun setBacklight(value: Int) = set("setBackLight", value)
    @JvmStatic fun getContrast(): Int = get("getContrast") as Int
    @JvmStatic fun setContrast(value: Int) = set("setContrast", value)
    @JvmStatic fun getSharpness(): Int = get("getSharpness") as Int
    @JvmStatic fun getSaturation(): Int = get("getSaturation") as Int
    @JvmStatic fun setSaturation(value: Int) = set("setSaturation", value)
    @JvmStatic fun setColorTemperature(value: Int) = set("setColorTemperature", value)
    @JvmStatic fun getColorTemp(): ColorTemp = PieValueMapper.intToColorTemperature(get("getColorTemperature") as Int)
    @JvmStatic fun setPictureMode(pictureMode: PictureMode) = set("setPictureMode", PieValueMapper.pictureModeToInt(pictureMode))
    @JvmStatic fun getPictureMode(): PictureMode = PieValueMapper.intToPictureMode(get("getPictureMode") as Int)

    /** The panel light is on. */
    @JvmStatic fun isBacklightEnabled(): Boolean = get("getLightState") as Boolean

    @JvmStatic
    fun setAutoBacklight(enable: Boolean) {
        val h = holder()
        h.backlightClass.getMethod("setAutoBacklightEnable", Boolean::class.javaPrimitiveType).invoke(h.backlightManager, enable)
    }

    @JvmStatic
    fun getAutoBacklightEnabled(): Boolean {
        val h = holder()
        return h.backlightClass.getMethod("getAutoBacklightEnable").invoke(h.backlightManager) as Boolean
    }
}
