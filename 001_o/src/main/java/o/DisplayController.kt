package o

import android.content.Context
import android.os.Build
import com.renvivex.sdk.SDKPictureHelper
import com.renvivex.sdk.interfaces.ISDKPictureHelper

/**
 * The panel's aspect ratio: the zoom mode of the Android-9 Ktc picture manager (7 = P2P,
 * 8 = 4:3, 10 = 16:9, as ValueConverters numbers them; any other mode reads as 16:9), or the
 * solution of the Cvte board SDK. Other devices give UNSUPPORTED.
 */
internal class DisplayController(private val context: Context) : PictureBase(context) {

    fun getAspectRatio(): Result<AspectRatio> {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
            return execute {
                val api = PiePictureApi.get(context)
                when (api.managerClass.getMethod("getZoomMode").invoke(api.manager) as Int) {
                    7 -> AspectRatio.Ratio_P2P
                    8 -> AspectRatio.Ratio_4_3
                    else -> AspectRatio.Ratio_16_9
                }
            }
        }
        if (platform() == Platform.Cvte && hasSession()) {
            return execute {
                when (SDKPictureHelper.I.getSolution()) {
                    ISDKPictureHelper.SDKSolution.SOLUTION_4_3 -> AspectRatio.Ratio_4_3
                    ISDKPictureHelper.SDKSolution.SOLUTION_P2P -> AspectRatio.Ratio_P2P
                    ISDKPictureHelper.SDKSolution.SOLUTION_16_9 -> AspectRatio.Ratio_16_9
                    null -> null
                }
            }
        }
        return Result.Failure(Status.UNSUPPORTED)
    }

    fun setAspectRatio(aspectRatio: AspectRatio): Result<Unit> {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
            return execute {
                val mode = when (aspectRatio) {
                    AspectRatio.Ratio_P2P -> 7
                    AspectRatio.Ratio_4_3 -> 8
                    AspectRatio.Ratio_16_9 -> 10
                }
                val api = PiePictureApi.get(context)
                api.managerClass.getMethod("setZoomMode", Int::class.javaPrimitiveType).invoke(api.manager, mode)
                Unit
            }
        }
        if (platform() == Platform.Cvte && hasSession()) {
            return execute {
                SDKPictureHelper.I.setSolution(
                    when (aspectRatio) {
                        AspectRatio.Ratio_P2P -> ISDKPictureHelper.SDKSolution.SOLUTION_P2P
                        AspectRatio.Ratio_4_3 -> ISDKPictureHelper.SDKSolution.SOLUTION_4_3
                        AspectRatio.Ratio_16_9 -> ISDKPictureHelper.SDKSolution.SOLUTION_16_9
                    }
                )
                Unit
            }
        }
        return Result.Failure(Status.UNSUPPORTED)
    }
}
