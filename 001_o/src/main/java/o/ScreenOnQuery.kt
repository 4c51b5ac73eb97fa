package o

import com.renvivex.sdk.SDKDeviceHelper

internal object ScreenOnQuery : Function0<Boolean> {
  override fun invoke(): Boolean {
    return SDKDeviceHelper.I.isScreenOn
  }
}
