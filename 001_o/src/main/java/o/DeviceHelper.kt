/*
 * Inspects the device through its Context. It identifies the vendor from installed service
 * packages and the build manufacturer, and gives subclasses safeCall, which turns a nullable or
 * throwing call into a Result.
 */
package o

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

open class DeviceHelper(val context: Context) {
    fun vendor(): Vendor {
        // The checks run in order and the first match wins, so a Samsung device with the galtalin
        // service installed is still reported as Ktc; manufacturer matching is exact and
        // case-sensitive.
        return when {
            hasKtcService() -> Vendor.Ktc
            Build.MANUFACTURER == "samsung" -> Vendor.Samsung
            Build.MANUFACTURER == "lenovo" -> Vendor.Lenovo
            isCvte() -> Vendor.Cvte
            else -> Vendor.Other
        }
    }

    fun hasMcuService(): Boolean = try {
        // GET_UNINSTALLED_PACKAGES also matches a package that was uninstalled but kept its data.
        context.packageManager.getApplicationInfo("com.renvivex.mcuservice", PackageManager.GET_UNINSTALLED_PACKAGES)
        true
    } catch (e: Exception) {
        false
    }

    private fun hasKtcService(): Boolean = try {
        context.packageManager.getApplicationInfo("com.galtalin.main.service", 0)
        true
    } catch (e: Exception) {
        false
    }

    // Wraps the value of f; a null value or a thrown exception becomes a failure
    protected fun <T> safeCall(f: () -> T?): Result<T> = try {
        // For example, f returning 5 gives Success(5) and f returning null gives
        // Failure(NullValue).
        f()?.let { Result.Success(it) } ?: Result.Failure(Status.NullValue)
    } catch (e: Exception) {
        Result.Failure(Status.Exception)
    }
}
