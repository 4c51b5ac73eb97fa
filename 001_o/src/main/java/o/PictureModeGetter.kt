/*
 * Reads the SDK's current picture mode and converts it to the local code through EnumMapper; the
 * result may be null.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal object PictureModeGetter : Function0<PictureModeCode?> {
    override fun invoke(): PictureModeCode? = EnumMapper.toLocalPictureMode(SDKPictureHelper.I.pictureMode)
}
