/*
 * Asks the SDK picture helper whether auto-backlight is supported; the answer may be null.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal object AutoLightSupportQuery : Function0<Boolean?> {
    override fun invoke(): Boolean? = SDKPictureHelper.I.isSupportAutoBacklight
}
