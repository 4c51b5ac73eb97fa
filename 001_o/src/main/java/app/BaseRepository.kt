package app

import android.content.Context
import o.DeviceVendor
import o.PictureBase
import o.Result

/**
 * Base of the stores that read the device's state: the board vendor the agent runs on, whether the
 * Cvte board SDK answers, and a read wrapped into a Result (null: nothing to read on this device; a
 * throw: failed). The read runs on the calling thread.
 */
abstract class BaseRepository(context: Context) : PictureBase(context) {

    protected fun deviceManufacturer(): DeviceVendor = platform()

    protected fun isVendorSdkAvailable(): Boolean = hasSession()

    protected fun <T> runAsync(read: () -> T?): Result<T> = execute(read)
}
