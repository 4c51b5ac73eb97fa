/*
 * Loads a class from a bundled dex file through DexLoader and keeps one shared holder with that
 * class and the object its static getInstance returns. read builds the holder once with the first
 * caller's context and reuses it afterwards; reflection errors from the constructor reach the
 * caller.
 */
package o

import android.content.Context
import java.lang.reflect.InvocationTargetException
import o.PictureBase as RuleType

class SettingsManagerHolder @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(context: Context) : RuleType(context) {

    companion object {
        @Volatile private var INSTANCE: SettingsManagerHolder? = null

        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun read(context: Context): SettingsManagerHolder {
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from each building a
                // holder.
                INSTANCE ?: SettingsManagerHolder(context).also { INSTANCE = it }
            }
        }
    }

    // Settings manager class loaded from the vendor's external dex file
    @JvmField
    val managerClass: Class<Any> = run {
        val c = DexLoader.PackageClassLoader(context, "ktc_android_8_touchview.dex", "com.galtalin.main.service.manager").loadClass("OckersSettingsManager")
        @Suppress("UNCHECKED_CAST")
        c as Class<Any>
    }

    /**
     * The null receiver works only because getInstance is a static method.
     */
    @JvmField
    val manager: Any = managerClass.getMethod("getInstance").invoke(null)
}
