/*
 * Sets contrast, via clamp with 100, when the current source supports it, and succeeds with a null
 * value; otherwise it fails with UNSUPPORTED.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class ContrastSetter(private val index: Int) : Function0<Result<Unit?>> {
    override fun invoke(): Result<Unit?> = if (SDKPictureHelper.I.isContrastSupportedInCurrentSource) {
        SDKPictureHelper.I.setContrast(clamp(index, 100))
        Result.Success(null)
    } else {
        Result.Failure(Status.UNSUPPORTED)
    }
}
