package o

import android.content.Context

/**
 * Contrast on Android-8 TouchView boards: the one settings facade of ktc_android_8_touchview.dex
 * (OckersSettingsManager), reached by reflection.
 */
class OreoPanelContrast private constructor(context: Context) {
    private val managerClass: Class<*> =
        DexLoader.PackageClassLoader(context, "ktc_android_8_touchview.dex", "com.galtalin.main.service.manager")
            .loadClass("OckersSettingsManager")
    private val manager: Any = managerClass.getMethod("getInstance").invoke(null)

    fun setContrast(value: Int) {
        managerClass.getMethod("setPictureConstrast", Int::class.javaPrimitiveType).invoke(manager, value)
    }

    fun getContrast(): Int = managerClass.getMethod("getPictureConstrast").invoke(manager) as Int

    companion object {
        @Volatile
        private var INSTANCE: OreoPanelContrast? = null

        @JvmStatic
        fun get(context: Context): OreoPanelContrast =
            INSTANCE ?: synchronized(this) { INSTANCE ?: OreoPanelContrast(context).also { INSTANCE = it } }
    }
}
