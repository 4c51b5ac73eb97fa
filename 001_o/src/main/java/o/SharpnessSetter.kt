/*
 * Sets sharpness from the index after applying scale with 100 and then clamp with 100, and returns
 * the SDK result.
 */
package o

import com.renvivex.sdk.SDKPictureHelper
import kotlin.jvm.functions.Function0

internal class SharpnessSetter(private val index: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = SDKPictureHelper.I.setSharpness(clamp(scale(index, 100), 100))
}
