/*
 * Sets the SDK helper's auto-backlight flag to the given value and returns the helper's Boolean
 * result.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class AutoLightSetter(private val enabled: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = SDKPictureHelper.I.setAutoBacklightEnable(enabled)
}
