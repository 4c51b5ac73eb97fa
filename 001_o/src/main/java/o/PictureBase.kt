package o

import android.content.Context
import com.renvivex.sdk.OpenSDK

/**
 * Base of the TV controllers: which board the agent runs on, whether the board SDK session is up,
 * and the wrapping of device calls into a Result.
 */
abstract class PictureBase(context: Context) {

    /** The board vendor, from the installed vendor service packages. */
    protected fun platform(): Platform = core.AgentState.getRedirect().vendor

    /** The Cvte board SDK is bound to its service. */
    protected fun hasSession(): Boolean = OpenSDK.getInstance().isConnected

    /** Runs one call into the board SDK; its exceptions reach the caller. */
    protected inline fun <T> callSdk(call: () -> T): T = call()

    /** A null value (no backend applies) or a thrown exception becomes a failure. */
    protected inline fun <T> execute(f: () -> T?): Result<T> = try {
        f()?.let { Result.Success(it) } ?: Result.Failure(Status.NOT_AVAILABLE)
    } catch (e: Exception) {
        Result.Failure(Status.Exception)
    }
}
