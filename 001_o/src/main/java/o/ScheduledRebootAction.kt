/*
 * Applies a system-update install window, choosing the first path that matches. On the vendor kind
 * at API 26 and 27, it waits until the window start, then asks the vendor update service to
 * install every 15 minutes until the window end. On the SDK path it only turns auto-upgrade off.
 * On API 23 and up, it sets a windowed DevicePolicyManager policy built from minutesSinceMidnight.
 * It returns null when no path applies, matching the lambdas DeviceController passes to
 * safeExecute.
 */
package o

import android.app.admin.DevicePolicyManager
import android.app.admin.SystemUpdatePolicy
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver
import java.util.Calendar

/**
 * 定时窗口安排器：旧版厂商系统（26/27）在窗口内按间隔延迟调度更新，大屏 SDK 关闭自动升级，其余走 DPM 窗口安装策略。
 */
internal class ScheduledRebootAction(
    private val controller: DeviceController,
    private val startHour: Int,
    private val startMinute: Int,
    private val endHour: Int,
    private val endMinute: Int
) : () -> Unit? {

    override fun invoke(): Unit? {
        return when {
            (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                    && controller.deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.Kindermann -> {
                // Both times fall on today's date; an end earlier than the start is already past,
                // so the schedule runs once and stops.
                val s = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, startHour); set(Calendar.MINUTE, startMinute) }
                val e = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, endHour); set(Calendar.MINUTE, endMinute) }
                // Example: a start of 22:00 at 21:30 gives 1,800,000 ms of delay; a start already
                // past gives a negative value, and the schedule begins at once.
                val nowDiffMs = s.timeInMillis - Calendar.getInstance().timeInMillis
                if (nowDiffMs < 0) scheduleIn(15, e, controller)
                else Handler().postDelayed({ scheduleIn(15, e, controller) }, nowDiffMs)
                Unit
            }
            controller.deviceKind() == DeviceVendor.Cvte && controller.isPrivileged() -> {
                if (com.renvivex.sdk.SDKConfigureHelper.I.isAutoUpgradeEnable()) {
                    com.renvivex.sdk.SDKConfigureHelper.I.setAutoUpgrade(false)
                }
                Unit
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Example: a window of 1:00 to 3:30 becomes the bounds 60 and 210.
                val dpm = ControllerProvider.get().context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                dpm.setSystemUpdatePolicy(
                    ComponentName(ControllerProvider.get().context, IxlabexAgentDeviceAdminReceiver::class.java),
                    SystemUpdatePolicy.createWindowedInstallPolicy(
                        DeviceController.minutesSinceMidnight(startHour, startMinute),
                        DeviceController.minutesSinceMidnight(endHour, endMinute)
                    )
                )
                Unit
            }
            else -> null
        }
    }

    companion object {
        /** 立即触发一次更新，窗口未结束时每隔 [minutes] 分钟再次触发 */
        private fun scheduleIn(
            minutes: Int,
            calendar: Calendar,
            controller: DeviceController
        ) {
            try {
                // Exceptions from the vendor service are swallowed so that a failed install does
                // not stop the schedule.
                VendorUpdateService.getInstance(controller.appContext).installUpdate()
            } catch (ignore: Exception) {
            }
            // Example: end 02:00, now 01:40; now plus 15 minutes is 01:55, still before the end,
            // so another run is posted in 15 minutes. At 01:55 the check gives 02:10, past the
            // end, so no more runs are posted.
            val now = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
            val diffMs = calendar.timeInMillis - now.timeInMillis
            if (diffMs > 0) {
                Handler().postDelayed(
                    { scheduleIn(minutes, calendar, controller) },
                    minutes * 60 * 1000L
                )
            } else {
                // The closing call follows the install at the top, so the last run calls
                // installUpdate twice.
                try {
                    VendorUpdateService.getInstance(controller.appContext).installUpdate()
                } catch (e: Exception) {}
            }
        }
    }
}
