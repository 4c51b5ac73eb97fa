package o

import android.content.Context

/** Contrast on Android-8 Kindermann boards: the picture manager's (mis-spelt) Constrast calls. */
class OreoContrast private constructor(private val api: OreoPictureApi) {

    fun setContrast(value: Int) {
        api.pictureClass.getMethod("setPictureConstrast", Int::class.javaPrimitiveType).invoke(api.pictureManager, value)
    }

    fun getContrast(): Int = api.pictureClass.getMethod("getPictureConstrast").invoke(api.pictureManager) as Int

    companion object {
        @JvmStatic
        fun get(context: Context): OreoContrast = OreoContrast(OreoPictureApi.get(context))
    }
}
