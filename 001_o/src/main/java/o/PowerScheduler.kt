package o

import android.content.Context

/**
 * The Android-9 Ktc board's RTC power schedule (KtcSettingsManager of ktc_android_9.dex): the boot
 * time with its day mask and the shutdown time with its weekday string.
 */
object PowerScheduler {
    fun forContext(context: Context): Rtc = Rtc(context)

    class Rtc internal constructor(context: Context) {
        private val settingsClass: Class<*> =
            CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex", "com.galtalin.main.service.manager").loadClass("KtcSettingsManager")
        private val settings: Any = settingsClass.getMethod("getInstance").invoke(null)!!

        /** Boot at time ("HHmm") on the days of the mask. */
        fun setTimeWithDayMask(time: String, dayMask: Int) {
            settingsClass.getMethod("setRTCBootTime", String::class.java, Int::class.javaPrimitiveType).invoke(settings, time, dayMask)
        }

        /** Shut down at time ("HHmm") on the days marked '1' in weekdays. */
        fun setTimeWithWeekdays(time: String, weekdays: String) {
            settingsClass.getMethod("setRTCShutdownTime", String::class.java, String::class.java).invoke(settings, time, weekdays)
        }
    }
}

/**
 * The TouchView Android-9 board's power schedule: boot days are enabled one at a time (day -1
 * clears them all) into the board's day mask; the shutdown days are a weekday string.
 */
object LegacyPowerScheduler {
    private var dayMask = 0

    fun withContext(context: Context): Days = Days(PowerScheduler.forContext(context))

    class Days internal constructor(private val rtc: PowerScheduler.Rtc) {
        fun enableDay(time: String, day: Int) {
            synchronized(LegacyPowerScheduler) {
                dayMask = if (day < 0) 0 else dayMask or (1 shl day)
                rtc.setTimeWithDayMask(time, dayMask)
            }
        }

        fun setWeekdayPattern(time: String, weekdays: String) {
            rtc.setTimeWithWeekdays(time, weekdays)
        }
    }
}
