/*
 * Completes a suspended connect once the SDK reports a connection: it runs the block, disconnects,
 * then resumes the waiting coroutine with the block's value or exception.
 */
package o

import com.renvivex.sdk.OpenSDK
import com.renvivex.sdk.interfaces.OnSdkConnected
import kotlin.coroutines.Continuation

internal class ConnectCallback<T>(
    private val block: () -> T,
    private val continuation: Continuation<T>
) : OnSdkConnected {
    override fun onSdkConnected() {
        // runCatching stops a throwing block from skipping the disconnect, and the exception still
        // reaches the caller through resumeWith.
        val value = runCatching { block() }
        OpenSDK.getInstance().disconnect()
        continuation.resumeWith(value)
    }
}
