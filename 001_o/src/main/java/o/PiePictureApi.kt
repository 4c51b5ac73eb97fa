package o

import android.content.Context

/**
 * The Android-9 board's picture manager (KtcPictureManager of ktc_android_9.dex), reached by
 * reflection. Built once per process; a missing class or getInstance makes get throw and leaves no
 * instance behind.
 */
class PiePictureApi private constructor(context: Context) {
    @JvmField
    val managerClass: Class<Any>
    @JvmField
    val manager: Any

    init {
        val loader = CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex", "com.galtalin.main.service.manager")
        @Suppress("UNCHECKED_CAST")
        managerClass = loader.loadClass("KtcPictureManager") as Class<Any>
        manager = managerClass.getMethod("getInstance").invoke(null)
    }

    companion object {
        @Volatile
        private var INSTANCE: PiePictureApi? = null

        @JvmStatic
        fun get(context: Context): PiePictureApi =
            INSTANCE ?: synchronized(this) { INSTANCE ?: PiePictureApi(context).also { INSTANCE = it } }
    }
}
