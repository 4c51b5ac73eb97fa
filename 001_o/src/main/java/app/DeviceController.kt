package app

import android.content.Context
import o.PictureBase
import o.Result
import o.Status

/** The board vendor, as the app's TV controllers name it. */
typealias Vendor = o.DeviceVendor

/**
 * Base of the app's TV controllers (SourceController): the board vendor, whether the Cvte board
 * SDK answers, and a device call wrapped into a Result.
 */
open class DeviceController(context: Context) : PictureBase(context) {

    protected fun vendor(): Vendor = platform()

    /** The Cvte board's SDK session is up, so its source API answers. */
    protected fun hasExtraSource(): Boolean = hasSession()

    /** Runs one call into the Cvte board SDK; its exceptions reach the caller. */
    protected fun <T> runWithSdk(call: () -> T): T = call()

    /**
     * A null value (no platform branch matched) becomes Failure(UNSUPPORTED), a thrown exception
     * Failure(Exception).
     */
    protected fun <T> sourceChangeBlock(block: () -> T?): Result<T> = try {
        block()?.let { Result.Success(it) } ?: Result.Failure(Status.UNSUPPORTED)
    } catch (e: Exception) {
        Result.Failure(Status.Exception)
    }
}

/** What a device command gives back when it ran. */
enum class Outcome { Done }

/** The agent's TV flavour (see o.TouchVendor); this OEM build is Kindermann's. */
object Model {
    @JvmField val Kindermann = o.TouchVendor.Kindermann
    @JvmField val TouchView = o.TouchVendor.TouchView
    @JvmField val current = o.TouchVendor.Kindermann
}

/** The failure reasons as the app's TV controllers name them (o.Status). */
object Status {
    @JvmField val Unsupported = o.Status.UNSUPPORTED
    @JvmField val NotSupported = o.Status.UNSUPPORTED
    @JvmField val Failed = o.Status.Exception
    @JvmField val InvalidArgument = o.Status.InvalidArgument
}
