/*
 * Reports the SDK picture helper's auto-backlight enabled flag as a nullable Boolean.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal object AutoLightEnabledQuery : Function0<Boolean?> {
    override fun invoke(): Boolean? = SDKPictureHelper.I.isAutoBacklightEnable
}
