/*
 * Maps a local picture mode code to the SDK enum with EnumMapper, applies it, and returns the SDK
 * helper's Boolean result.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import com.renvivex.sdk.interfaces.ISDKPictureHelper
import kotlin.jvm.functions.Function0

internal class PictureModeSetter(private val code: PictureModeCode) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val mode: ISDKPictureHelper.SDKPictureMode = EnumMapper.toSdkPictureMode(code)
        return SDKPictureHelper.I.setPictureMode(mode)
    }
}
