/*
 * Sends the given backlight index to the SDK after passing it through clamp with a bound of 100.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class BacklightSetter(private val index: Int) : Function0<Unit> {
    override fun invoke() {
        SDKPictureHelper.I.setBacklight(clamp(index, 100))
    }
}
