package o

import android.content.Context

/**
 * Base of [DeviceController]: the board vendor, whether the Cvte board SDK answers, and a device
 * call wrapped into a [CommandResult] (null: no path on this device; a throw: failed).
 */
abstract class DeviceControllerBase(@JvmField val context: Context) : PictureBase(context) {

    fun deviceKind(): DeviceVendor = platform()

    /** The Cvte board SDK is bound, so its system calls can be made. */
    fun isPrivileged(): Boolean = hasSession()

    fun <T> safeExecute(block: () -> T?): CommandResult<T> = try {
        block()?.let { CommandResult.Success(it) } ?: CommandResult.Failure(ErrorReason.NotSupported)
    } catch (e: Exception) {
        android.util.Log.w("DeviceController", "device call failed: $e")
        CommandResult.Failure(ErrorReason.Failed)
    }

    /** Runs one call into the Cvte board SDK on the calling thread. */
    fun runBlockingCall(call: () -> Unit) = call()
}

/** What a device command gives back: its value, or why it did not run. */
sealed class CommandResult<out T> {
    class Success<T>(@JvmField val value: T) : CommandResult<T>()
    class Failure(@JvmField val reason: ErrorReason) : CommandResult<Nothing>()
}

enum class ErrorReason { NotSupported, Failed, UnexpectedValue }

/** The system update policy in force. */
enum class RebootBannerState { Automatic, Windowed, Postponed }

/** The device controller as the actions find it. */
object ControllerProvider {
    @JvmStatic fun get(): DeviceController = DeviceController.getInstance()
}

/** The phone numbers the device info reports, from the SIM cards. */
fun getPhoneNumberForUpdateDeviceInfo(): org.json.JSONArray = DeviceUtil.getPhoneNumbers(ContextProvider.get())

/** A root shell (`su`), on devices that have one. */
object RootShell {
    @JvmStatic fun isAvailable(context: Context): Boolean =
        listOf("/system/xbin/su", "/system/bin/su", "/sbin/su").any { java.io.File(it).exists() }

    @JvmStatic fun run(command: String) {
        val process = Runtime.getRuntime().exec(arrayOf("su", "-c", command))
        try {
            process.outputStream.close()
            process.inputStream.use { it.readBytes() }
            process.errorStream.use { it.readBytes() }
            if (process.waitFor() != 0) throw IllegalStateException("$command: exit ${process.exitValue()}")
        } finally {
            process.destroy()
        }
    }

    @JvmStatic fun exec(command: String) = run(command)

    @JvmStatic fun sendKeyEvent(keyCode: Int) = run("input keyevent $keyCode")
}

/** The Android-9 Ktc board's system side: power (KtcSourceManager) and system info (KtcSettingsManager). */
class VendorSystemApi private constructor(context: Context) {
    private val loader = CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex", "com.galtalin.main.service.manager")
    @JvmField val powerManagerClass: Class<*> = loader.loadClass("KtcSourceManager")
    @JvmField val powerManager: Any = powerManagerClass.getMethod("getInstance").invoke(null)!!
    @JvmField val systemInfoClass: Class<*> = loader.loadClass("KtcSettingsManager")
    @JvmField val systemInfo: Any = systemInfoClass.getMethod("getInstance").invoke(null)!!

    companion object {
        @JvmStatic fun getInstance(context: Context) = VendorSystemApi(context)
    }
}

/** The Android-8 Ktc board's settings manager (device type). */
class LegacyVendorSystemApi private constructor(context: Context) {
    private val loader = ReflectionLoader(context, "ktc_android_8_kindermann.dex", "com.galtalin.main.service.manager")
    @JvmField val deviceInfoClass: Class<*> = loader.findClass("KtcSettingsManager")
    @JvmField val deviceInfo: Any = deviceInfoClass.getMethod("getInstance").invoke(null)!!

    companion object {
        @JvmStatic fun getInstance(context: Context) = LegacyVendorSystemApi(context)
    }
}

/**
 * The TouchView brand's system API. This OEM build is Kindermann's (DeviceBrand), so its branches
 * never run; its calls fail as unsupported.
 */
class BrandSystemApi private constructor() {
    fun initialize() {}

    companion object {
        @JvmStatic val instance = BrandSystemApi()
        @JvmStatic fun shutdown(): Unit = throw UnsupportedOperationException("no TouchView system API")
        @JvmStatic fun getDeviceModel(): String = throw UnsupportedOperationException("no TouchView system API")
    }
}

/** The Android-8 Ktc board's update service: postpones system updates (as the device owner's policy). */
class VendorUpdateService private constructor(private val context: Context) {
    fun postponeUpdate() {
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as android.app.admin.DevicePolicyManager
        dpm.setSystemUpdatePolicy(DeviceState.getAdminComponent(), android.app.admin.SystemUpdatePolicy.createPostponeInstallPolicy())
    }

    /** Starts the board's OTA install (its MiddleSdk manager); throws where the board has none. */
    fun installUpdate() {
        val middleSdk = Class.forName("com.open.sdk.service.manager.MiddleSdkManager")
        middleSdk.getMethod("setOtaStart").invoke(middleSdk.getMethod("getInstance").invoke(null))
    }

    companion object {
        @JvmStatic fun getInstance(context: Context) = VendorUpdateService(context)
    }
}
