/*
 * Maps a local color temperature code to the SDK enum with EnumMapper and applies it only if the
 * current source supports color temperature; otherwise returns an UNSUPPORTED failure.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class ColorTempAdjuster(private val code: ColorTempCode) : Function0<Result<Unit>> {
    override fun invoke(): Result<Unit> = if (SDKPictureHelper.I.isColorTempSupportedInCurrentSource) {
        SDKPictureHelper.I.setColorTemp(EnumMapper.toSdkColorTemp(code))
        Result.Success(Unit)
    } else {
        Result.Failure(Status.UNSUPPORTED)
    }
}
