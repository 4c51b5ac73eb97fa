package o

import com.renvivex.sdk.SDKDeviceHelper

internal class ScreenStatusSetter(private val screenStatus: Boolean) : Function0<Unit> {
  override fun invoke() {
    SDKDeviceHelper.I.setScreenStatus(screenStatus)
  }
}
