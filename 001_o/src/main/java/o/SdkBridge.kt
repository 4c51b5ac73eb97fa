/*
 * Loads four vendor SDK manager classes from a bundled dex, keeps their singleton instances, and
 * forwards RTC boot and shutdown times and the HDMI-out mute setting to them by reflection. The
 * constructor does all loading eagerly, so a missing class or getInstance method makes
 * construction throw. The companion's getInstance lazily creates one shared bridge. Only the
 * settings and source managers are called by the methods here; the middle and picture objects are
 * exposed as public fields.
 */
package o

import android.content.Context
import java.lang.reflect.InvocationTargetException

class SdkBridge {
    @JvmField val settingsInstance: Any
    @JvmField val sourceInstance: Any
    @JvmField val pictureInstance: Any
    @JvmField val middleSdkInstance: Any

    @JvmField val middleSdkClass: Class<Any>
    @JvmField val settingsClass: Class<Any>
    @JvmField val sourceClass: Class<Any>
    @JvmField val pictureClass: Class<Any>


    constructor(context: Context){
        // The vendor SDK managers are loaded from a bundled dex and reached through reflection
        val loader = DexLoaders.DexLoader(
            context,
            "ktc_android_9_oem.dex",
            "com.open.sdk.service.manager"
        )
        middleSdkClass = loader.loadClass("MiddleSdkManager") as Class<Any>
        val middleSdkGetInstance = middleSdkClass.getMethod("getInstance")
        // Passing null as the receiver works only while getInstance is static; on an instance
        // method, reflection throws NullPointerException.
        middleSdkInstance = middleSdkGetInstance.invoke(null)


        settingsClass = loader.loadClass("OpenSdkSettingsManager") as Class<Any>
        val getInstanceMethod = settingsClass.getMethod("getInstance")
        settingsInstance = getInstanceMethod.invoke(null)


        sourceClass = loader.loadClass("OpenSdkSourceManager") as Class<Any>
        val sourcegetInstanceMethod = sourceClass.getMethod("getInstance")
        sourceInstance = sourcegetInstanceMethod.invoke(null)


        pictureClass = loader.loadClass("OpenSdkPictureManager") as Class<Any>
        val  picturegetInstanceMethod = pictureClass.getMethod("getInstance")
        pictureInstance = picturegetInstanceMethod.invoke(null)

    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setRtcBootTime(time: String, count: Int) {
        // The method is looked up again on every call. Int::class.java is the primitive int type,
        // so the vendor method must take (String, int).
        val method = settingsClass.getMethod("setRTCBootTime", String::class.java, Int::class.java)
        method.invoke(settingsInstance, time, count)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setRtcShutdownTime(time: String, date: String) {
        val method = settingsClass.getMethod("setRTCShutdownTime", String::class.java, String::class.java)
        method.invoke(settingsInstance, time, date)
    }

    fun setHdmiOutNotMute(`open`: Boolean) {
        // Boolean::class.java resolves to primitive boolean, so this matches only a (boolean)
        // signature.
        val method = sourceClass.getMethod("setHdmioutNotMute", Boolean::class.java)
        method.invoke(sourceInstance, `open`)
    }

    companion object {
        @Volatile
        private var INSTANCE: SdkBridge? = null

        fun getInstance(context: Context): SdkBridge {
            // The volatile read skips locking once a bridge exists, and the second check inside
            // the lock stops two threads from both building one. Only the first caller's context
            // is used; later contexts are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SdkBridge(context).also { INSTANCE = it }
            }
        }
    }
}
