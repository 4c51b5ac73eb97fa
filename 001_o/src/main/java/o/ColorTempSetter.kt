/*
 * Makes no SDK call: it converts the given SDK color temperature into the local code through
 * EnumMapper, and the result may be null.
 */
package o

import com.renvivex.sdk.interfaces.ISDKPictureHelper
import kotlin.jvm.functions.Function0

internal class ColorTempSetter(private val temp: ISDKPictureHelper.SDKColorTemp) : Function0<ColorTempCode?> {
    override fun invoke(): ColorTempCode? = EnumMapper.toLocalColorTemp(temp)
}
