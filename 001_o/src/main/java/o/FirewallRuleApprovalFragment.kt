/*
 * Builds a screen on which the user allows or denies a remote-access request. The boolean
 * arguments decide which permission rows appear, createdAt is shown as an HH:mm time, and both
 * buttons get listeners that hold this fragment. The nested DeviceManager loads manager classes
 * reflectively from a dex file and wraps their picture, audio, settings, source and TV calls. It
 * also sends a schedule request by broadcast and relays the reply, with the next trigger time
 * computed by scheduleTime.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import common.InputSource as SourceContext
import o.DeviceState as AppContext
import eu.ixlabex.mdmagentoem.R
import o.CalendarDates as DateParser

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * A closed set of four states, each a singleton object, so it can be matched with `is` or compared
 * by identity.
 */
interface ApprovalStatus {
    object Done : ApprovalStatus
    object Loading : ApprovalStatus
    object Empty : ApprovalStatus
    object Failed : ApprovalStatus
}


class FirewallRuleApprovalFragment : Fragment() {

    /**
     * Both are lateinit and set only in onCreateView, so reading them before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var background: FrameLayout
    lateinit var loading: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // A missing flag defaults to false and its row is left out. A missing createdAt gives an
        // empty time string.
        val canControl = requireArguments().getBoolean("canControl", false)
        val canDraw = requireArguments().getBoolean("canDraw", false)
        val canCapture = requireArguments().getBoolean("canCapture", false)
        val createdAt = requireArguments().getString("createdAt")
        val ctx = AppContext.get()
        // The same headset preference picks both the title style here and the VR or standard
        // layout below, so the two always match.
        val color = if (PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "isHeadset")) R.style.settings_titles_dark else R.style.settings_titles_white
        val view = if (PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "isHeadset")) inflater.inflate(R.layout.vr_firewall_rule_fragment, container, false) else
            inflater.inflate(R.layout.firewall_rule_fragment, container, false)
        val titleText = view.findViewById<TextView>(R.id.remote_access_title)
        titleText.text = String.format(ctx.getString(R.string.remote_access_title), Agent.displayName)
        // Only a ParseException falls back to the current time; other exceptions propagate. For
        // example, a createdAt that parses to 14:05 local time gives "14:05".
        val time = if (createdAt != null) {
            val dateAndTime = try {
                val millis = DateParser.parse(createdAt).timeInMillis
                SimpleDateFormat("HH:mm").format(Date(millis))
            } catch (e: ParseException) {
                val millis = Calendar.getInstance().timeInMillis
                SimpleDateFormat("HH:mm").format(Date(millis))
            }
            dateAndTime
        } else ""
        titleText.text = String.format(requireContext().getString(R.string.remote_access_subtitle), time)
        val container = view.findViewById<LinearLayout>(R.id.container)
        // Each row is inserted at childCount - 1, just before the container's last child. That
        // keeps the rows above it in the order capture, input, overlay.
        if (canCapture) {
            val row = SettingRow(ctx, color)

            row.setTitleText(ctx.getString(R.string.capture_screen_title))
            row.setSubTitleText(String.format(ctx.getString(R.string.capture_screen_subtitle), Agent.displayName))
            row.iconId = R.drawable.remote_access_capture_screen; container.addView(row, container.childCount - 1)
        }
        if (canControl) {
            val row = SettingRow(ctx, color)

            row.setTitleText(ctx.getString(R.string.input_title))
            row.setSubTitleText(ctx.getString(R.string.input_subtitle))
            row.iconId = R.drawable.remote_access_input; container.addView(row, container.childCount - 1)
        }
        if (canDraw) {
            val row = SettingRow(ctx, color)

            row.setTitleText(ctx.getString(R.string.display_overlay_title))
            row.setSubTitleText(String.format(ctx.getString(R.string.display_overlay_subtitle), Agent.displayName))
            row.iconId = R.drawable.remote_access_display_overlay; container.addView(row, container.childCount - 1)
        }
        background = view.findViewById(R.id.background)
        loading = view.findViewById(R.id.loading)
        val allow = view.findViewById<Button>(R.id.allow_button)
        val deny = view.findViewById<Button>(R.id.deny_button)

        deny.visibility = View.VISIBLE

        allow.setText(R.string.allow)
        // Both listeners are given the fragment itself, so they can reach its views, such as
        // background and loading.
        allow.setOnClickListener(PrimaryClickListener(this))

        deny.setOnClickListener(SecondaryClickListener(this))

        return view
    }

    /**
     * Open so DeviceProxy can extend it. init resolves six classes and calls each one's static
     * getInstance through invoke(null). A missing class or method throws during construction, so
     * no partly built manager is returned.
     */
    open class DeviceManager(context: Context) {
        val pictureClass: Class<Any>
        val pictureInstance: Any

        val settingsClass: Class<Any>
        val settingsInstance: Any

        val tvClass: Class<Any>
        val tvInstance: Any

        val displayClass: Class<Any>
        val displayInstance: Any

        val audioClass: Class<Any>
        val audioInstance: Any

        val sourceClass: Class<Any>
        val sourceInstance: Any


        init {
            val loader = ReflectionLoader(context, "ktc_android_8_kindermann.dex", "com.galtalin.main.service.manager")

            // This is an unchecked cast. The actual instance types are known only at run time, and
            // every call goes through getMethod.
            pictureClass = loader.findClass("KtcPictureManager") as Class<Any>
            pictureInstance = pictureClass.getMethod("getInstance").invoke(null)

            settingsClass = loader.findClass("KtcSettingsManager") as Class<Any>
            settingsInstance = settingsClass.getMethod("getInstance").invoke(null)

            tvClass = loader.findClass("KtcTvManager") as Class<Any>
            tvInstance = tvClass.getMethod("getInstance").invoke(null)

            displayClass = loader.findClass("KtcDisplayManager") as Class<Any>
            displayInstance = displayClass.getMethod("getInstance").invoke(null)

            audioClass = loader.findClass("KtcAudioManager") as Class<Any>
            audioInstance = audioClass.getMethod("getInstance").invoke(null)

            sourceClass = loader.findClass("KtcSourceManager") as Class<Any>
            sourceInstance = sourceClass.getMethod("getInstance").invoke(null)
        }

        fun setPictureContrast(contrast: Int) {
            // The lookup is by exact string, so the name must match the target's method name
            // character for character.
            pictureClass.getMethod("setPictureConstrast", Int::class.java).invoke(pictureInstance, contrast)
        }

        fun pictureContrast(): Int = pictureClass.getMethod("getPictureConstrast").invoke(pictureInstance) as Int


        /**
         * The target returns a raw string, which ProtocolParser.parse turns into a
         * ColorTemperature.
         */
        fun colorTemperatureSecret(): ColorTemperature {
            val raw = pictureClass.getMethod("getPictureColorTemperature").invoke(pictureInstance) as String
            return ProtocolParser.parse(raw)
        }

        fun setMuteState() {
            // In Kotlin, Boolean::class.java is the primitive boolean class, so this matches a
            // (boolean, boolean) signature. The call passes false, then true.
            audioClass.getMethod("setMuteState", Boolean::class.java, Boolean::class.java).invoke(audioInstance, false, true)
        }

        /**
         * A null or empty password clears it through setPasswordEmpty; any other value goes to
         * setPassword.
         */
        fun setPassword(password: String?) {
            if (password.isNullOrEmpty())
                settingsClass.getMethod("setPasswordEmpty").invoke(settingsInstance)
            else
                settingsClass.getMethod("setPassword", String::class.java).invoke(settingsInstance, password)
        }

        /**
         * The source is mapped to an index by ProtocolParser.sourceIndex, and a null priority is
         * sent as 0.
         */
        fun setSourcePriority(inputSource: SourceContext, priority: Int?) {
            val sourceIndex = ProtocolParser.sourceIndex(inputSource)
            sourceClass.getMethod("setSourcePriority", Int::class.java, Int::class.java)
                .invoke(sourceInstance, sourceIndex, priority ?: 0)
        }

        fun setNoSignalShutdownTime(timeout: Int) {
            tvClass.getMethod("setNoSignalShutdownTime", Int::class.java)
                .invoke(tvInstance, timeout)
        }

        /**
         * Reversing the list puts the first day from startingFrom(Sunday) in the last character,
         * which becomes bit 0 after the base-2 parse. For example, "0100010" parses to 34, with
         * bits 1 and 5 set. An empty weekDays gives mask 0.
         */
        fun scheduleAlarm(context: Context, powerStatus: PowerStatus, hour: Int, minute: Int, weekDays: List<Weekday>) {
            val days = Weekday.startingFrom(Weekday.Sunday)
            Collections.reverse(days)
            val builder = StringBuilder()
            for (day in days) {
                builder.append(if (weekDays.contains(day)) "1" else "0")
            }
            val intValue = Integer.valueOf(builder.toString(), 2)

            val tvTime = scheduleTime(hour, minute, intValue)
            val manager = this
            // A one-shot receiver: it rebroadcasts scheduleAction with the isOk result read by
            // IntentHelper.isOk, then unregisters itself so later result broadcasts are not
            // relayed.
            val result = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val reply = Intent()
                    reply.action = manager.scheduleAction
                    reply.putExtra("isOk", IntentHelper.isOk(intent))
                    context.sendBroadcast(reply)
                    context.unregisterReceiver(this)
                }
            }
            // It is registered before the request is sent, so a quick reply cannot arrive unheard.
            context.registerReceiver(result, IntentFilter(IntentHelper.resultAction))
            val intent = Intent()

            intent.action = setScheduleAction
            IntentHelper.tag(intent)

            intent.putExtra(powerStatusKey, powerStatus.value)
            intent.putExtra(hourKey, hour)
            intent.putExtra(minuteKey, minute)
            intent.putExtra(weekDaysMaskKey, intValue)
            // shutdownTime carries the epoch millis from scheduleTime, while weekDaysMask carries
            // the raw day mask.
            intent.putExtra(shutdownTimeKey, tvTime)

            AppContext.get().sendBroadcast(intent)
        }

        fun temperature(): Int {
            return settingsClass.getMethod("getTemperature").invoke(settingsInstance) as Int
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so these are set
         * after init. That is fine here, because only scheduleAlarm reads them.
         */
        val scheduleAction = "ktc.scheduleSetAction"
        private val setScheduleAction = "eu.ixlabex.control.SET_KTC_SCHEDULE"

        private val powerStatusKey = "powerStatus"
        private val hourKey = "hour"
        private val minuteKey = "minute"
        private val weekDaysMaskKey = "weekDaysMask"
        private val shutdownTimeKey = "shutdownTime"

        companion object {
            @Volatile
            private var instance: DeviceManager? = null

            /**
             * Same double-checked locking as DeviceProxy, but with its own separate instance
             * field.
             */
            fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    instance
                        ?: DeviceManager(context).also { instance = it }
                }

            // Next time in millis at hour:minute on a day whose bit is set in the mask (bit 0 = Sunday)
            private fun scheduleTime(hour: Int, minute: Int, weekDaysMask: Int): Long {
                // Entry i is bit i of the mask.
                val weekdaysArray = intArrayOf(1, 2, 4, 8, 16, 32, 64)
                val curDate = Date()
                val calendar = Calendar.getInstance()

                calendar.time = curDate

                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so today becomes 0 to 6, matching the bit
                // positions.
                val today = if (calendar.get(Calendar.DAY_OF_WEEK) - 1 < 0) 0 else calendar.get(Calendar.DAY_OF_WEEK) - 1

                var next = weekDaysMask
                val ints = ArrayList<String>()

                // Subtracting greedily from the highest bit collects the set bits. Mask 34
                // subtracts 32, giving "5", then 2, giving "1".
                for (i in 6 downTo 0) {
                    if (next - weekdaysArray[i] >= 0) {
                        next -= weekdaysArray[i]
                        ints.add("" + i)
                    }
                }

                val deltas = IntArray(ints.size)

                // Days ahead, wrapped into 0 to 6. With today = 3, bit 5 gives 2 and bit 1 gives
                // -2 + 7 = 5.
                for (i in deltas.indices) {
                    var delta = Integer.parseInt(ints[i]) - today

                    if (delta < 0)
                        delta += 7

                    deltas[i] = delta
                }

                // Starting at 7 means an empty mask leaves no deltas, and the result is the given
                // time seven days from today.
                var min = 7

                for (delta in deltas) {
                    if (delta < min)
                        min = delta
                }

                val hours = hour * 60 + minute
                val cal = Calendar.getInstance()
                val h = cal.get(Calendar.HOUR_OF_DAY)
                val m = cal.get(Calendar.MINUTE)

                // The delay is in minutes and ignores seconds, so a target in the current minute
                // counts as already past.
                val delay = hours - (h * 60 + m)

                // When the nearest day is today and the time is now or already past, it moves to
                // the next chosen day, a full week ahead if today is the only one.
                if (min == 0 && delay <= 0) {
                    min = 7
                    for (delta in deltas) {
                        if (delta in 1 until min)
                            min = delta
                    }
                }

                // The result is local midnight today plus the target hour and minute plus min
                // whole days. Converting min to Long keeps the day term in long arithmetic. With
                // today Wednesday and a target of Friday 08:30, it is midnight + 8.5 h + 2 days.
                val nowMils = Calendar.getInstance()
                nowMils.set(Calendar.HOUR_OF_DAY, 0)
                nowMils.set(Calendar.MINUTE, 0)
                nowMils.set(Calendar.SECOND, 0)
                nowMils.set(Calendar.MILLISECOND, 0)

                return nowMils.timeInMillis + hour * 60 * 60 * 1000 + minute * 60 * 1000 + min.toLong() * 24 * 60 * 60 * 1000
            }
        }

    }

}
