package o

import android.content.Context

/**
 * The Android-8 board's picture and display managers (KtcPictureManager and KtcDisplayManager of
 * ktc_android_8_kindermann.dex), reached by reflection. Built once per process.
 */
class OreoPictureApi private constructor(context: Context) {
    @JvmField
    val pictureClass: Class<Any>
    @JvmField
    val pictureManager: Any
    @JvmField
    val displayClass: Class<Any>
    @JvmField
    val displayManager: Any

    init {
        val loader = ReflectionLoader(context, "ktc_android_8_kindermann.dex", "com.galtalin.main.service.manager")
        @Suppress("UNCHECKED_CAST")
        pictureClass = loader.findClass("KtcPictureManager") as Class<Any>
        pictureManager = pictureClass.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        displayClass = loader.findClass("KtcDisplayManager") as Class<Any>
        displayManager = displayClass.getMethod("getInstance").invoke(null)
    }

    /** The Android-8 board reports its colour temperature by name ("Standard", "Warm", ...). */
    fun getColorTemperature(): ColorTemp =
        SettingsConverter.toColorTemperature(pictureClass.getMethod("getPictureColorTemperature").invoke(pictureManager) as String)

    companion object {
        @Volatile
        private var INSTANCE: OreoPictureApi? = null

        @JvmStatic
        fun get(context: Context): OreoPictureApi =
            INSTANCE ?: synchronized(this) { INSTANCE ?: OreoPictureApi(context).also { INSTANCE = it } }
    }
}
