/*
 * Returns the SDK picture helper's current backlight level, which may be null.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal object BacklightGetter : Function0<Int?> {
    override fun invoke(): Int? = SDKPictureHelper.I.backlight
}
