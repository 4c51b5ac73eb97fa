package o

import android.content.Context

/**
 * On Android-9 boards: the picture manager for saturation, colour temperature and picture mode
 * (the one PiePictureApi holds), and the OEM SDK's settings manager (OpenSdkSettingsManager of
 * ktc_android_9_oem.dex), the one manager with setAutoBacklightEnable(boolean). The OEM manager is
 * loaded when first used, so boards without the OEM SDK still reach the picture values.
 */
class ColorTempHolder private constructor(private val context: Context) {
    @JvmField
    val pictureClass: Class<Any>
    @JvmField
    val pictureManager: Any

    init {
        val picture = PiePictureApi.get(context)
        pictureClass = picture.managerClass
        pictureManager = picture.manager
    }

    @Suppress("UNCHECKED_CAST")
    val backlightClass: Class<Any> by lazy {
        DexLoaders.DexLoader(context, "ktc_android_9_oem.dex", "com.open.sdk.service.manager")
            .loadClass("OpenSdkSettingsManager") as Class<Any>
    }

    val backlightManager: Any by lazy { backlightClass.getMethod("getInstance").invoke(null) }

    companion object {
        @Volatile
        private var INSTANCE: ColorTempHolder? = null

        @JvmStatic
        fun get(context: Context): ColorTempHolder =
            INSTANCE ?: synchronized(this) { INSTANCE ?: ColorTempHolder(context.applicationContext ?: context).also { INSTANCE = it } }
    }
}
