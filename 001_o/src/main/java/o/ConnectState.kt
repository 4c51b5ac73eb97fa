package o

import com.renvivex.sdk.OpenSDK
import core.VendorRedirect as DeviceHelper
import kotlin.coroutines.suspendCoroutine

internal class ConnectState<T>(
    private val redirect: DeviceHelper,
    private val block: () -> T
) {
    // Suspends until the SDK has connected and the block has run on that connection
    suspend fun connect(): T = suspendCoroutine { continuation ->
        OpenSDK.getInstance().connect(
            redirect.context,
            ConnectCallback(block, continuation)
        )
    }
}
