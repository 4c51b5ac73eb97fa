/*
 * Resolves four manager classes for source, picture, settings and voice through the loader, and
 * fetches each one's singleton with a static getInstance. It then forwards calls to those
 * singletons by reflection. Each call looks its method up by name at call time, so a missing
 * method or mismatched parameter type only fails when that call runs. The companion keeps one
 * shared instance, created lazily under double-checked locking.
 */
package o

import android.content.Context
import app.NetworkCodec
import common.InputSource
import java.lang.reflect.Method

class FirewallRuleTranslator(context: Context) {
    /**
     * Each class/instance pair is set once in init, and the instance is the receiver for every
     * reflective call on that class.
     */
    @JvmField
    val sourceClass: Class<Any>
    @JvmField
    val sourceInstance: Any
    @JvmField
    val pictureClass: Class<Any>
    @JvmField
    val pictureInstance: Any
    @JvmField
    val settingsClass: Class<Any>
    @JvmField
    val settingsInstance: Any
    @JvmField
    val voiceClass: Class<Any>
    @JvmField
    val voiceInstance: Any

    /**
     * Any load or invoke failure throws out of the constructor. Then getInstance never stores an
     * instance, and the next call tries again.
     */
    init {
        val loader = CmdIsWakeupWithSourcePluggedIn.DexLoader(
            context,
            "ktc_android_9.dex",
            "com.galtalin.main.service.manager"
        )
        this.sourceClass = loader.loadClass("KtcSourceManager") as Class<Any>
        this.sourceInstance = this.sourceClass.getMethod("getInstance").invoke(null)
        this.pictureClass = loader.loadClass("KtcPictureManager") as Class<Any>
        this.pictureInstance = this.pictureClass.getMethod("getInstance").invoke(null)
        this.settingsClass = loader.loadClass("KtcSettingsManager") as Class<Any>
        this.settingsInstance = this.settingsClass.getMethod("getInstance").invoke(null)
        this.voiceClass = loader.loadClass("KtcVoiceManager") as Class<Any>
        this.voiceInstance = this.voiceClass.getMethod("getInstance").invoke(null)
    }

    fun isSignalStable(inputSource: InputSource): Boolean {
        // The enum is round-tripped by name through valueOf, then mapped by NetworkCodec to the
        // string passed to isSignalStable.
        val str = NetworkCodec.toSourceName(InputSource.valueOf(inputSource.name))
        val method: Method = this.sourceClass.getMethod("isSignalStable", String::class.java)
        // invoke returns the primitive result boxed, and it is cast back to Boolean.
        return method.invoke(
            this.sourceInstance,
            str
        ) as Boolean
    }

    fun setRtcShutdownTime(time: String, date: String) {
        this.settingsClass.getMethod(
            "setRTCShutdownTime",
            String::class.java, String::class.java
        ).invoke(this.settingsInstance, time, date)
    }

    /**
     * Integer.TYPE matches a primitive int parameter only, not a boxed Integer one.
     */
    fun setRtcBootTime(time: String, i: Int) {
        this.settingsClass.getMethod(
            "setRTCBootTime",
            String::class.java, Integer.TYPE
        ).invoke(this.settingsInstance, time, i)
    }

    companion object {
        @Volatile
        private var instance: FirewallRuleTranslator? = null

        /**
         * The volatile field is read first without locking. Only when it is null does the method
         * lock and re-check, so concurrent first callers build one instance. Contexts passed on
         * later calls are ignored.
         */
        fun getInstance(context: Context): FirewallRuleTranslator {
            val firewallRuleTranslator: FirewallRuleTranslator? = instance
            return if (firewallRuleTranslator != null) {
                firewallRuleTranslator
            } else {
                synchronized(this) {
                    var right: FirewallRuleTranslator? = instance
                    if (right == null) {
                        right = FirewallRuleTranslator(context)
                        instance = right
                    }
                    right
                }
            }
        }
    }
}
