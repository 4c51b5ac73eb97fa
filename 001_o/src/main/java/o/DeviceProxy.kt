/*
 * Wraps a device's settings and input-source managers: the parent DeviceManager resolves the
 * manager classes reflectively from a dex file and keeps their singleton instances, and each
 * method here looks up a target method by its exact name and invokes it on the settings or source
 * instance. Results are cast straight to Boolean or String. The companion keeps one shared
 * DeviceProxy per process.
 */
package o

import android.content.Context
import app.NetworkCodec
import common.InputSource as SourceContext

class DeviceProxy(context: Context) : FirewallRuleApprovalFragment.DeviceManager(context) {
    init {
        ReflectionLoader(context, "ktc_android_8_kindermann.dex", "com.galtalin.main.service.manager")
    }

    /**
     * The method is looked up by name on every call. A return value of another type makes the cast
     * throw ClassCastException.
     */
    fun isOpsInserted() =
        settingsClass.getMethod("isOpsInserted").invoke(settingsInstance) as Boolean

    fun isOpsOpened() =
        settingsClass.getMethod("isOpsOpened").invoke(settingsInstance) as Boolean

    fun openOps() {
        val method = settingsClass.getMethod("openOPS")
        method.invoke(settingsInstance)
    }

    fun closeOps() {
        val method = settingsClass.getMethod("closeOPS")
        method.invoke(settingsInstance)
    }

    fun controlSlideWallpaper(relevant: Boolean) {
        val method = settingsClass.getMethod("controlSlideWallpaper", Boolean::class.javaPrimitiveType)
        method.invoke(settingsInstance, relevant)
    }

    /**
     * The input source is first turned into its name through NetworkCodec.toSourceName, and that
     * name is the value passed to the invoked method.
     */
    fun hasSignal(inputSource: SourceContext): Boolean {
        val method = settingsClass.getMethod("isHasSignal")
        val name = NetworkCodec.toSourceName(inputSource)
        return method.invoke(settingsInstance, name) as Boolean
    }

    /**
     * This and setUpdateTimeThirty call the same three-int method and differ only in the first
     * argument: 0 here, 30 there.
     */
    fun setUpdateTimeZero() {
        val method = settingsClass.getMethod("setUpdateTime", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        method.invoke(settingsInstance, 0, 0, 0)
    }

    fun setUpdateTimeThirty() {
        val method = settingsClass.getMethod("setUpdateTime", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        method.invoke(settingsInstance, 30, 0, 0)
    }

    fun otaId(): String = settingsClass.getMethod("getOtaId").invoke(settingsInstance) as String
    fun otaName(): String = settingsClass.getMethod("getOtaName").invoke(settingsInstance) as String
    fun otaDate(): String = settingsClass.getMethod("getOtaDate").invoke(settingsInstance) as String

    fun isSettingsTouchable(setting: String): Boolean =
        settingsClass.getMethod("getSettingsTouchable", String::class.java).invoke(settingsInstance, setting) as Boolean

    fun setSettingsTouchable(setting: String, status: Boolean) {
        settingsClass.getMethod("setSettingsTouchable", String::class.java, Boolean::class.javaPrimitiveType).invoke(settingsInstance, setting, status)
    }


    /**
     * The touchable flags for sources go to the source manager instance, not to the settings
     * instance used by the methods above.
     */
    fun isSourceSettingsTouchable(setting: String): Boolean =
        sourceClass.getMethod("getSourceSettingsTouchable", String::class.java).invoke(sourceInstance, setting) as Boolean

    fun setSourceSettingsTouchable(setting: String, status: Boolean) {
        sourceClass.getMethod("setSourceSettingsTouchable", String::class.java, Boolean::class.javaPrimitiveType).invoke(sourceInstance, setting, status)
    }

    companion object {
        @Volatile
        private var instance: DeviceProxy? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two first callers from both constructing one.
         * Once an instance exists, the context passed on later calls is ignored.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: DeviceProxy(context).also { instance = it }
            }
    }
}
