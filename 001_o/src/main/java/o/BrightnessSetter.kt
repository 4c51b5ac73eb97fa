/*
 * Sets brightness, via clamp with 100, only when the current source supports it; otherwise returns
 * an UNSUPPORTED failure without touching the SDK.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class BrightnessSetter(private val index: Int) : Function0<Result<Unit>> {
    override fun invoke(): Result<Unit> = if (SDKPictureHelper.I.isBrightnessSupportedInCurrentSource) {
        SDKPictureHelper.I.setBrightness(clamp(index, 100))
        Result.Success(Unit)
    } else {
        Result.Failure(Status.UNSUPPORTED)
    }
}
