/*
 * Carries out the agent's device commands: power off, reboot, simulated keys, user restrictions,
 * global settings and the system update policy, and reads phone numbers, model and bootloader
 * strings. Each command walks a when chain top to bottom and runs only the first branch that
 * matches. The order is the large-screen SDK when deviceKind() and isPrivileged() both allow it,
 * then reflective vendor or brand APIs on API 26 to 28, then DevicePolicyManager, then a root
 * shell. Every command except getUpdatePolicy runs its block inside safeExecute, directly or
 * through a delegating method, and a null block result marks that no path applied.
 */
package o

import android.Manifest
import android.app.admin.SystemUpdatePolicy
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver
import org.json.JSONException
import java.util.Calendar

/**
 * 设备控制器：关机、重启等设备指令及硬件信息查询。
 *
 * 职责：
 *  - 设备关机与重启（大屏 SDK / 厂商 API / root shell / DevicePolicyManager.reboot）
 *  - 模拟按键
 *  - 用户限制与全局设置
 *  - 系统更新策略（推迟 / 窗口安装 / 查询）
 *  - 硬件信息查询（手机号 / 设备型号 / bootloader）
 *
 * 依赖父类 [DeviceStatusCollector] 提供的辅助方法：
 *  - [DeviceStatusCollector.safeExecute]
 *  - [DeviceStatusCollector.runBlockingCall]
 *  - [DeviceStatusCollector.deviceKind]
 *  - [DeviceStatusCollector.isPrivileged]
 *  - [DeviceStatusCollector.context]
 */
class DeviceController(context: Context) : DeviceControllerBase(context) {

    /**
     * Internal so ScheduledRebootAction can pass it to the vendor update service; it is the same
     * Context the base class receives.
     */
    internal val appContext: Context = context

    /** 发送模拟按键事件（大屏通道优先，其次 root shell） */
    fun sendKeyEvent(keyCode: Int): CommandResult<Unit> = safeExecute {
        // The SDK path needs both the device kind and isPrivileged(); a privileged device of
        // another kind falls through to the root check.
        if (deviceKind() == DeviceVendor.Cvte && isPrivileged()) {
            com.renvivex.sdk.SDKSystemHelper.I.sendKeyEvent(keyCode)
            Unit
        } else if (RootShell.isAvailable(appContext)) {
            RootShell.sendKeyEvent(keyCode)
            Unit
        } else {
            // No key channel exists, so the block yields null instead of Unit.
            null
        }
    }

    /** 关机：优先走大屏 SDK，其次 root 按键 / 厂商 API，再回退到 root shell。 */
    fun shutdown(): CommandResult<Unit> = safeExecute {
        // Only the first matching branch runs, so the SDK path wins even on a device that also has
        // root.
        when {
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                // runBlockingCall runs PowerOffAction, which calls the SDK's powerOff.
                runBlockingCall(PowerOffAction)
                Unit
            }
            (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27)
                    && deviceKind() == DeviceVendor.Ktc && RootShell.isAvailable(appContext) -> {
                // On API 26 and 27 this vendor kind powers off by sending key event 26, the power
                // key, through the shell instead of a shutdown command.
                RootShell.run("input keyevent 26")
                Unit
            }
            android.os.Build.VERSION.SDK_INT == 28
                    && deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.Kindermann -> {
                val api = VendorSystemApi.getInstance(appContext)
                // Looks up a no-argument shutdown method on the vendor power-manager class by
                // reflection and invokes it on the held instance; a missing method throws out of
                // the block.
                api.powerManagerClass.getMethod("shutdown").invoke(api.powerManager)
                Unit
            }
            android.os.Build.VERSION.SDK_INT == 28
                    && deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.TouchView -> {
                // The brand API is initialised before each shutdown call.
                BrandSystemApi.instance.initialize()
                BrandSystemApi.shutdown()
                Unit
            }
            RootShell.isAvailable(appContext) -> {
                // Last path for any device with root: reboot -p powers the device off rather than
                // restarting it.
                RootShell.run("reboot -p")
                Unit
            }
            else -> null
        }
    }

    /** 重启：优先走大屏 SDK，其次 DevicePolicyManager.reboot()，再回退到 root shell。 */
    fun rebootWithAdmin(): CommandResult<Unit> = safeExecute {
        // When nothing matches, the block yields null without rebooting.
        when {
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                // The SDK reboot runs through RebootAction under runBlockingCall.
                runBlockingCall(RebootAction)
            }
            // Every device at API 24 or above that is not on the SDK path takes this branch, so
            // the root branch below is reached only under API 24.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N -> {
                val dpm = context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
                    as android.app.admin.DevicePolicyManager
                // The platform allows DevicePolicyManager.reboot only for a device owner and
                // throws SecurityException otherwise, which leaves the block through safeExecute.
                dpm.reboot(ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java))
            }
            RootShell.isAvailable(appContext) -> {
                // The root reboot uses exec, while shutdown uses run.
                RootShell.exec("reboot")
            }
            else -> return@safeExecute null
        }
        // Unit is returned whichever branch ran, so the result does not show which path was taken.
        Unit
    }

    /** 添加用户限制 */
    fun addUserRestriction(restriction: String): CommandResult<Unit> = safeExecute {
        // The admin ComponentName is built from the same receiver class in each restriction and
        // setting call; the platform throws when this app is not an admin allowed to change the
        // restriction.
        val dpm = context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
            as android.app.admin.DevicePolicyManager
        dpm.addUserRestriction(ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java), restriction)
        Unit
    }

    /** 清除用户限制 */
    fun clearUserRestriction(restriction: String): CommandResult<Unit> = safeExecute {
        // Clearing a restriction that was never added passes straight to the platform with the
        // same admin component.
        val dpm = context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
            as android.app.admin.DevicePolicyManager
        dpm.clearUserRestriction(ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java), restriction)
        Unit
    }

    /** 设置全局设置 */
    fun setGlobalSetting(setting: String, value: String): CommandResult<Unit> = safeExecute {
        val dpm = context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
            as android.app.admin.DevicePolicyManager
        // The setting name and value strings are passed unchanged.
        dpm.setGlobalSetting(ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java), setting, value)
        Unit
    }

    /** 获取手机号列表 */
    fun getPhoneNumbers(): CommandResult<List<String>> = safeExecute {
        // A single list is filled by whichever API-level branch matches; it can come back empty
        // but never null.
        val result = mutableListOf<String>()
        when {
            // API 30 and up: first the subscription numbers, then line1Number after a self-grant
            // of READ_PHONE_NUMBERS, and the stored JSON list when READ_PHONE_STATE is not
            // granted.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> {
                // Android 11+ 读取号码需要 READ_PHONE_NUMBERS
                if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val tm = appContext.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
                    val sm = android.telephony.SubscriptionManager.from(appContext)
                    // A null subscription list is skipped by ?., and empty numbers are dropped, so
                    // two active SIMs give at most two entries.
                    sm.activeSubscriptionInfoList?.forEach { sub ->
                        val number = sub.number
                        if (!android.text.TextUtils.isEmpty(number)) {
                            result.add(number)
                        }
                    }
                    // The fallback runs only when no subscription yielded a number.
                    if (result.isEmpty()) {
                        // 尝试从电话管理器直接获取
                        if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                            val dpm = appContext.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE) as android.app.admin.DevicePolicyManager
                            // Grants READ_PHONE_NUMBERS to this package through
                            // DevicePolicyManager before line1Number is read; the platform allows
                            // this only for a device or profile owner.
                            dpm.setPermissionGrantState(IxlabexAgentDeviceAdminReceiver.getComponentName(appContext),
                                appContext.packageName, Manifest.permission.READ_PHONE_NUMBERS,
                                android.app.admin.DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED)
                        }
                        // Added only when non-null; unlike the subscription numbers, an empty
                        // string is not filtered here.
                        tm.line1Number?.let { result.add(it) }
                    }
                } else {
                    // 无权限时从存储中获取
                    result.addAll(getPhoneNumbersFromJson())
                }
            }
            // API 22 to 29: the same subscription-then-line1Number order without the self-grant.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val tm = appContext.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
                    val sm = android.telephony.SubscriptionManager.from(appContext)
                    sm.activeSubscriptionInfoList?.forEach { sub ->
                        val number = sub.number
                        if (!android.text.TextUtils.isEmpty(number)) {
                            result.add(number)
                        }
                    }
                    if (result.isEmpty()) {
                        // Reached only when no subscription gave a number.
                        tm.line1Number?.let { result.add(it) }
                    }
                } else {
                    result.addAll(getPhoneNumbersFromJson())
                }
            }
            else -> {
                // Below API 22 there is no SubscriptionManager, so only line1Number is read.
                if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val tm = appContext.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
                    tm.line1Number?.let { result.add(it) }
                } else {
                    result.addAll(getPhoneNumbersFromJson())
                }
            }
        }
        result
    }

    /**
     * 设置系统更新的安装窗口。
     * @param startHour 窗口开始小时（0-23）
     * @param startMinute 窗口开始分钟
     * @param endHour 窗口结束小时（0-23）
     * @param endMinute 窗口结束分钟
     */
    fun scheduleWindow(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): CommandResult<Unit> =
        safeExecute(ScheduledRebootAction(this, startHour, startMinute, endHour, endMinute))

    /** 推迟系统更新 */
    fun setUpdatePolicy(): CommandResult<Unit> = safeExecute {
        // Postponing takes the vendor update service on API 26 and 27, the SDK auto-upgrade switch
        // on the SDK path, or a DevicePolicyManager postpone policy on API 23 and up; below that
        // the block yields null.
        when {
            (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27)
                    && deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.Kindermann -> {
                VendorUpdateService.getInstance(appContext).postponeUpdate()
                Unit
            }
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                // Auto-upgrade is written only when it is currently on, so repeated calls make no
                // further SDK writes.
                if (com.renvivex.sdk.SDKConfigureHelper.I.isAutoUpgradeEnable()) {
                    com.renvivex.sdk.SDKConfigureHelper.I.setAutoUpgrade(false)
                }
                Unit
            }
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> {
                // This branch takes its Context from ControllerProvider, not from this instance.
                val dpm = ControllerProvider.get().context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
                    as android.app.admin.DevicePolicyManager
                dpm.setSystemUpdatePolicy(
                    ComponentName(ControllerProvider.get().context, IxlabexAgentDeviceAdminReceiver::class.java),
                    SystemUpdatePolicy.createPostponeInstallPolicy()
                )
                Unit
            }
            else -> null
        }
    }

    /** 获取当前系统更新策略 */
    fun getUpdatePolicy(): CommandResult<RebootBannerState?> = try {
        // Does not use safeExecute: any exception in the when becomes Failure(Failed), and API
        // levels under 23 off the SDK path become Failure(NotSupported).
        when {
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                // The SDK path can report only Automatic or null, since it reads just the
                // auto-upgrade flag.
                if (com.renvivex.sdk.SDKConfigureHelper.I.isAutoUpgradeEnable()) CommandResult.Success(RebootBannerState.Automatic)
                else CommandResult.Success(null)
            }
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> {
                val dpm = context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE)
                    as android.app.admin.DevicePolicyManager
                val policy = dpm.systemUpdatePolicy
                // No policy and type -1 both map to Success(null); the three platform types map to
                // their RebootBannerState, and any other value to Failure(UnexpectedValue).
                // Example: a windowed policy set by scheduleWindow on API 23 and up reads back as
                // Windowed.
                when (policy?.policyType) {
                    null -> CommandResult.Success(null)
                    -1 -> CommandResult.Success(null)
                    android.app.admin.SystemUpdatePolicy.TYPE_INSTALL_AUTOMATIC -> CommandResult.Success(RebootBannerState.Automatic)
                    android.app.admin.SystemUpdatePolicy.TYPE_INSTALL_WINDOWED -> CommandResult.Success(RebootBannerState.Windowed)
                    android.app.admin.SystemUpdatePolicy.TYPE_POSTPONE -> CommandResult.Success(RebootBannerState.Postponed)
                    else -> CommandResult.Failure(ErrorReason.UnexpectedValue)
                }
            }
            else -> CommandResult.Failure(ErrorReason.NotSupported)
        }
    } catch (e: Exception) {
        CommandResult.Failure(ErrorReason.Failed)
    }

    /**
     * 获取设备型号。
     * 优先级：旧版厂商 API(26/27) → 厂商 API(28) → 品牌 API(28) → 大屏 SDK → 通用。
     * 返回值：设备型号字符串。
     */
    fun getDeviceModel(): CommandResult<String> = safeExecute {
        // The first matching source wins: the legacy vendor getDeviceType on 26 and 27, the vendor
        // getDeviceModel on 28, the brand API on 28, the SDK productModel, and otherwise
        // Build.MODEL.
        when {
            (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27)
                    && (DeviceBrand.Kindermann == DeviceBrand.Kindermann
                    || DeviceBrand.Kindermann == DeviceBrand.TouchView) && deviceKind() == DeviceVendor.Ktc -> {
                val api = LegacyVendorSystemApi.getInstance(appContext)
                // The reflective result is cast to String, so a null or non-string return throws.
                api.deviceInfoClass.getMethod("getDeviceType").invoke(api.deviceInfo) as String
            }
            android.os.Build.VERSION.SDK_INT == 28 && deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.Kindermann -> {
                val api = VendorSystemApi.getInstance(appContext)
                api.systemInfoClass.getMethod("getDeviceModel").invoke(api.systemInfo) as String
            }
            android.os.Build.VERSION.SDK_INT == 28 && deviceKind() == DeviceVendor.Ktc && DeviceBrand.Kindermann == DeviceBrand.TouchView -> {
                // As in shutdown, the brand API is initialised before it is queried.
                BrandSystemApi.instance.initialize()
                BrandSystemApi.getDeviceModel()
            }
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                com.renvivex.sdk.SDKSystemInfoHelper.I.productModel
            }
            else -> {
                android.os.Build.MODEL
            }
        }
    }

    /**
     * 获取 Bootloader 版本。
     * 大屏设备优先使用 SDKSystemInfoHelper，其他设备回退到 Build.BOOTLOADER。
     * 返回值：Bootloader 版本字符串。
     */
    fun getBootloader(): CommandResult<String> = safeExecute {
        when {
            // Only the SDK path has its own bootloader source; every other device reads the
            // platform Build value.
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                com.renvivex.sdk.SDKSystemInfoHelper.I.bootVersion
            }
            else -> {
                android.os.Build.BOOTLOADER
            }
        }
    }

    /**
     * 获取设备 Model。
     * 大屏设备优先使用 SDKSystemInfoHelper.productModel，其他设备回退到 DeviceInfo.getModelName()。
     * 返回值：设备型号字符串。
     */
    fun getModel(): CommandResult<String> = safeExecute {
        // Unlike getDeviceModel, no vendor or brand API is tried; devices off the SDK path use
        // DeviceInfo.getModelName().
        when {
            deviceKind() == DeviceVendor.Cvte && isPrivileged() -> {
                com.renvivex.sdk.SDKSystemInfoHelper.I.productModel
            }
            else -> {
                DeviceInfo.getModelName()
            }
        }
    }

    /** The server's shutdown action (ShutdownDeviceAction). */
    fun shutdownDevice(): CommandResult<Unit> = shutdown()

    /** Standby on (the screen sleeps) or off (it wakes), with the key events the board takes. */
    fun setStandby(on: Boolean): CommandResult<Unit> =
        sendKeyEvent(if (on) android.view.KeyEvent.KEYCODE_SLEEP else android.view.KeyEvent.KEYCODE_WAKEUP)

    /** ForceUpdateOsAction's names for the update policies. */
    fun setWindowedUpdatePolicy(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): CommandResult<Unit> =
        scheduleWindow(startHour, startMinute, endHour, endMinute)

    /**
     * The postponed policy is the same command as setUpdatePolicy.
     */
    fun setPostponedUpdatePolicy(): CommandResult<Unit> = setUpdatePolicy()

    /**
     * getInstance builds a new controller from ContextProvider on each call; nothing is cached
     * here.
     */
    companion object {
        /** The controller of this device, on the app's context. */
        @JvmStatic
        fun getInstance(): DeviceController = DeviceController(ContextProvider.get())

        /** 将时/分转换为「距午夜分钟数」，供系统更新窗口策略使用 */
        @JvmStatic
        fun minutesSinceMidnight(hour: Int, minute: Int): Int {
            // target keeps today's date and the current seconds and milliseconds, while midnight
            // is cleared to zero.
            val target = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            val midnight = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // The integer division drops the leftover seconds. Example: 2:30 gives 150 minutes
            // plus under 60000 ms, which is 150.
            return ((target.timeInMillis - midnight.timeInMillis) / 60000L).toInt()
        }

        /** 从存储的 JSON 中读取手机号列表 */
        fun getPhoneNumbersFromJson(): List<String> {
            // Entries that getString rejects are skipped silently, so the list can be shorter than
            // the array, and it is empty when the array is.
            val jsonArray = getPhoneNumberForUpdateDeviceInfo()
            val result = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                try {
                    result.add(jsonArray.getString(i))
                } catch (e: JSONException) {}
            }
            return result
        }

    }
}
